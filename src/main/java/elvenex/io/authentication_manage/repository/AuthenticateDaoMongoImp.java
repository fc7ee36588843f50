/*
 * Reads and creates user records in MongoDB through one shared ReactiveDaoOperation, running
 * aggregation pipelines or a query against the "user" collection. The reading methods keep only
 * the first element of the result stream via publishNext, so they complete empty when nothing
 * matches; getFunctions alone substitutes an empty string. createUser chains its inserts one after
 * another, re-targeting the metadata at the saved user's company database after the first insert.
 */
package elvenex.io.authentication_manage.repository;

import elvenex.io.authentication_manage.config.VariablesMeasureUnitCategor;
import elvenex.io.authentication_manage.config.variableMonetaryEchange;
import elvenex.io.authentication_manage.config.variableRole;
import elvenex.io.authentication_manage.dto.FunctionsDto;
import elvenex.io.authentication_manage.dto.LoginDto;
import elvenex.io.authentication_manage.dto.ResponseAccountDto;
import elvenex.io.authentication_manage.dto.ResponseUserDto;

import io.elvenex.common.entity.Historic;
import io.elvenex.common.entity.User;
import io.elvenex.common.repository.ReactiveDaoOperation;
import io.elvenex.common.repository.ReactiveDaoOperationsMongoImp;
import io.elvenex.common.security.UserMetadate;

import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bson.types.ObjectId;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.data.mongodb.core.aggregation.Aggregation;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;

import reactor.core.publisher.Mono;

@Service
public class AuthenticateDaoMongoImp implements AuthenticateDao{


    /**
     * Injected as the bean qualified "imp"; every method here delegates to it.
     */
    private ReactiveDaoOperation operation;

    public AuthenticateDaoMongoImp(@Qualifier("imp") ReactiveDaoOperationsMongoImp operation) {
        this.operation = operation;
    }

    /**
     * Merges the account's own functions with those of each looked-up role, turns every crud
     * method into service-(first letter of name)(first letter of possesion), then removes
     * duplicates and comma-joins them. Example: service "stock" with crud name "read" and
     * possesion "all" yields "stock-ra". Functions without crud methods are dropped by the
     * non-preserving unwind. An id that is not a valid ObjectId string throws from this method
     * directly, not as an error signal.
     */
    @Override
    public Mono<String> getFunctions( String id, UserMetadate metadate) {
        return operation.aggregate(Aggregation.newAggregation(
                Aggregation.match(Criteria.where("_id").is(new ObjectId(id))),
                Aggregation.replaceRoot("account"),
                Aggregation.unwind("roles",true),
                Aggregation.lookup("role","roles","name","roles"),
                Aggregation.unwind("roles",true),
                Aggregation.unwind("roles.functions",true),
                Aggregation.group().first("functions").as("functions").push("roles.functions").as("roles"),
                Aggregation.project().and("roles").concatArrays("functions").as("functions"),
                Aggregation.unwind("functions",true),
                Aggregation.replaceRoot("functions"),
                Aggregation.unwind("crudMethods"),
                Aggregation.project("service").and("crudMethods.name").substring(0,1).as("name").and("crudMethods.possesion").substring(0,1).as("possesion"),
                Aggregation.project().andExpression("concat(service,'-',name,possesion)").as("functions"),
                Aggregation.group().push("functions").as("functions")),"user",FunctionsDto.class,metadate)
                .publishNext().map(e->Stream.of(e.getFunctions()).distinct().collect(Collectors.joining(","))).switchIfEmpty(Mono.just(""));
    }

    /**
     * Unwraps every user's account before matching, so the match is on the account's own userName
     * and the result holds only account fields.
     */
    @Override
    public Mono<ResponseAccountDto> getUserByUserName(String userName,UserMetadate metadate) {
        return operation.aggregate(Aggregation.newAggregation(
                Aggregation.replaceRoot("account"),
                Aggregation.match(Criteria.where("userName").is(userName))),"user", ResponseAccountDto.class,metadate).publishNext();
    }

    /**
     * Matches username and password exactly as given, expands each role name into its role
     * document, then regroups by user id, keeping the first profile and account fields and
     * collecting the role documents into roles.
     */
    @Override
    public Mono<ResponseUserDto> getUserDto(LoginDto loginDto, UserMetadate metadate) {
        return operation.aggregate(Aggregation.newAggregation(
                Aggregation.match(Criteria.where("account.userName").is(loginDto.getUser()).and("account.password").is(loginDto.getPassword())),
                Aggregation.unwind("account.roles",true),
                Aggregation.lookup("role","account.roles","name","roles"),
                Aggregation.unwind("roles",true),
                Aggregation.group("_id").first("firstName").as("firstName").first("lastName").as("lastName").first("birthDate").as("birthDate")
                        .first("gender").as("gender").first("account.email").as("email").first("account.userName").as("userName").first("account.functions").as("functions")
                        .first("company").as("company").push("roles").as("roles")
        ),"user", ResponseUserDto.class,metadate).publishNext();
    }

    /**
     * With no metadata passed in, a fresh one set to the default database is used instead of a
     * caller's.
     */
    @Override
    public Mono<User> getUser(LoginDto loginDto) {
        return operation.find(new Query().addCriteria(Criteria.where("account.userName").is(loginDto.getUser()).
                and("account.password").is(loginDto.getPassword())),User.class,new UserMetadate("",new ObjectId(),new Historic()).setDbDefault()).publishNext();
    }

    // Inserts the user, then copies it into the company database and seeds that database with default roles, currency exchanges and measure unit categories
    @Override
    public Mono<Long> createUser(User user, UserMetadate metadate) {
        // Each step starts only after the previous one completes: user copy, roles, currency
        // exchanges, measure unit categories. An error stops the remaining steps and earlier
        // inserts are not undone here. On success the result is always 1L, whatever was inserted;
        // it stays empty if the first insert emits nothing.
        return operation.insert(user,metadate).flatMap(e-> operation.insert(user,metadate.setDb(e.getCompany().toString())).flatMap(x1-> operation.insertAll( Arrays.asList(variableRole.ROLES),metadate.setDb(e.getCompany().toString())).collectList().flatMap(x2 ->
               operation.insertAll( Arrays.asList(variableMonetaryEchange.CURRENCY_EXCHANGES),metadate.setDb(e.getCompany().toString())).collectList().flatMap(x3 -> operation.insertAll( Arrays.asList(VariablesMeasureUnitCategor.MEASURE_UNITS_CATEGORIES),metadate.setDb(e.getCompany().toString())).collectList())))).map(f->1L);
    }
}
