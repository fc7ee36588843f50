/*
 * Starts the Spring Boot application and scans both this package and io.elvenex.common, so
 * components of the shared library are registered too.
 */
package elvenex.io.authentication_manage;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = {"elvenex.io.authentication_manage", "io.elvenex.common"})
public class AuthenticationManageApplication {
    public static void main(String[] args) {
        SpringApplication.run(AuthenticationManageApplication.class, args);
    }
}
