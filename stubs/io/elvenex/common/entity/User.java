// Stand-in for the shared io.elvenex.common library.
package io.elvenex.common.entity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import org.bson.types.ObjectId;
import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Document("user")
public class User {
    private String id;
    private String firstName;
    private String lastName;
    private LocalDate birthDate;
    private String gender;
    private ObjectId company;
    private Account account;

    @Data
    public static class Account {
        private String userName;
        private String password;
        private String email;
        private List<String> roles;
        private List<Role.Function> functions = new ArrayList<>();
    }
}
