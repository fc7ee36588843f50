/*
 * Declares the reactive data operations behind authentication: reading a user's function codes,
 * account and profile, and creating a user, each returned as a Mono.
 */
package elvenex.io.authentication_manage.repository;

import elvenex.io.authentication_manage.dto.LoginDto;
import elvenex.io.authentication_manage.dto.ResponseAccountDto;
import elvenex.io.authentication_manage.dto.ResponseUserDto;

import io.elvenex.common.entity.User;
import io.elvenex.common.security.UserMetadate;

import reactor.core.publisher.Mono;

public interface AuthenticateDao {

Mono<String> getFunctions(String id, UserMetadate userMetadate);

Mono<ResponseAccountDto> getUserByUserName(String userName, UserMetadate userMetadate);

Mono<ResponseUserDto> getUserDto(LoginDto loginDto, UserMetadate userMetadate);

/**
 * Unlike the other operations, this one takes no UserMetadate, so the implementation must pick the
 * database itself.
 */
Mono<User> getUser(LoginDto loginDto);

Mono<Long> createUser(User user,UserMetadate userMetadate);
}
