/*
 * Exposes the authentication HTTP endpoints as a functional WebFlux route bean: POST
 * /authenticate/register is handled by register and POST /authenticate/login by login on the
 * injected AuthenticateService.
 */
package elvenex.io.authentication_manage.controller;

import elvenex.io.authentication_manage.service.AuthenticateService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.reactive.function.server.RouterFunction;
import org.springframework.web.reactive.function.server.ServerResponse;

import static org.springframework.web.reactive.function.server.RequestPredicates.POST;
import static org.springframework.web.reactive.function.server.RequestPredicates.path;
import static org.springframework.web.reactive.function.server.RouterFunctions.nest;
import static org.springframework.web.reactive.function.server.RouterFunctions.route;

@Configuration
public class LoginController {
    private final static String RUTE = "/authenticate";
    @Bean
    RouterFunction<ServerResponse> Route(AuthenticateService authenticateService){
        // nest applies the RUTE prefix once to both routes, so changing RUTE moves both endpoints
        // together; other methods or paths match nothing here.
        return   nest(
                path(RUTE),
                route(POST("/register"), authenticateService::register)
                        .andRoute(POST("/login"), authenticateService::login)
                );
}


}
