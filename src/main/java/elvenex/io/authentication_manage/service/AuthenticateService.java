/*
 * Serves register and login: each reads a JSON body, builds a UserMetadate that picks the database
 * for the AuthenticateDao calls, and maps the result to an HTTP status. Register checks the user
 * name in the default database before it creates the user; login finds the user first, then works
 * in the database named by the user's company id.
 */
package elvenex.io.authentication_manage.service;

import elvenex.io.authentication_manage.dto.LoginDto;
import elvenex.io.authentication_manage.repository.AuthenticateDao;

import io.elvenex.common.entity.Historic;
import io.elvenex.common.entity.User;
import io.elvenex.common.security.UserMetadate;

import org.bson.types.ObjectId;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.reactive.function.server.ServerRequest;
import org.springframework.web.reactive.function.server.ServerResponse;

import reactor.core.publisher.Mono;

@Service
public class AuthenticateService {

    private final AuthenticateDao authenticateDao;

    public AuthenticateService(AuthenticateDao authenticateDao) {
        this.authenticateDao = authenticateDao;
    }

    public Mono<ServerResponse> register(ServerRequest request) {
        return request.bodyToMono(User.class).flatMap(user -> {
            // A fresh id replaces any company the client sent, so each registration starts its own
            // company.
            user.setCompany(new ObjectId());
            UserMetadate metadate = new UserMetadate(user.getAccount().getUserName(), user.getCompany(), new Historic()).setDbDefault();
            return authenticateDao.getUserByUserName(user.getAccount().getUserName(), metadate)
                    .flatMap(e -> ServerResponse.status(HttpStatus.CONFLICT).build())
                    .switchIfEmpty(Mono.defer(() -> authenticateDao.createUser(user, metadate).flatMap(n -> ServerResponse.ok().bodyValue(n))));
        });
    }

    public Mono<ServerResponse> login(ServerRequest request) {
        return request.bodyToMono(LoginDto.class).flatMap(loginDto -> authenticateDao.getUser(loginDto).flatMap(user -> {
            UserMetadate metadate = new UserMetadate(loginDto.getUser(), user.getCompany(), new Historic()).setDb(user.getCompany().toString());
            return authenticateDao.getFunctions(user.getId(), metadate)
                    .flatMap(functions -> authenticateDao.getUserDto(loginDto, metadate).doOnNext(dto -> dto.setFunctions(functions)));
        })).flatMap(dto -> ServerResponse.ok().bodyValue(dto))
                .switchIfEmpty(ServerResponse.status(HttpStatus.UNAUTHORIZED).build());
    }
}
