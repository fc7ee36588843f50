/*
 * Runs the application on a random port and calls the register and login endpoints over HTTP with
 * WebTestClient, checking status codes and the login JSON.
 */
package elvenex.io.authentication_manage;

import mongo.MongoStandIn;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.reactive.server.WebTestClient;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class AuthenticateTest {

    static {
        // Runs once when the class loads, before Spring starts the context the tests use.
        MongoStandIn.main(null);
    }

    @Autowired
    private WebTestClient client;

    private WebTestClient.ResponseSpec post(String path, String body) {
        return client.post().uri("/authenticate/" + path).contentType(MediaType.APPLICATION_JSON).bodyValue(body).exchange();
    }

    private String user(String name) {
        return """
                {"firstName": "Ada", "account": {"userName": "%s", "password": "pw", "roles": ["ADMIN"],
                "functions": [{"service": "sale", "crudMethods": [{"name": "Update", "possesion": "Own"}]}]}}""".formatted(name);
    }

    @Test
    void registersThenLogsIn() {
        post("register", user("ada")).expectStatus().isOk().expectBody(Long.class).isEqualTo(1L);
        post("login", "{\"user\": \"ada\", \"password\": \"pw\"}").expectBody()
                .jsonPath("$.firstName").isEqualTo("Ada")
                .jsonPath("$.roles[0].name").isEqualTo("ADMIN")
                .jsonPath("$.functions").isEqualTo("user-CA,user-RA,sale-UO");
    }

    @Test
    void refusesTakenUserNameAndWrongPassword() {
        post("register", user("bob")).expectStatus().isOk();
        // The second registration of bob hits the name check in register and gets 409 CONFLICT.
        post("register", user("bob")).expectStatus().isEqualTo(409);
        post("login", "{\"user\": \"bob\", \"password\": \"no\"}").expectStatus().isUnauthorized();
    }
}
