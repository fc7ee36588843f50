/*
 * User profile that login sends back as JSON, with the functions joined into one comma-separated
 * string and the role objects kept whole.
 */
package elvenex.io.authentication_manage.dto;

import io.elvenex.common.entity.Role;

import java.time.LocalDate;
import java.util.List;

import lombok.Data;

@Data
public class ResponseUserDto {
    private String id;
    private String firstName;
    private String lastName;
    private LocalDate birthDate;
    private String gender;
    private String email;
    private String userName;
    private String functions;
    private String company;
    private List<Role> roles;
}
