/*
 * Login request body read by AuthenticateService.login: user name and password.
 */
package elvenex.io.authentication_manage.dto;

import lombok.Data;

@Data
public class LoginDto {
    private String user;
    private String password;
}
