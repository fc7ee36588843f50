/*
 * Public constant role list with one ADMIN role that grants Create and Read, both with possession
 * All, on the user service.
 */
package elvenex.io.authentication_manage.config;

import io.elvenex.common.entity.Role;
import io.elvenex.common.entity.Role.CrudMethod;
import io.elvenex.common.entity.Role.Function;

import java.util.List;

public class variableRole {
    public static final Role[] ROLES = {
            new Role("ADMIN", List.of(new Function("user", List.of(new CrudMethod("Create", "All"), new CrudMethod("Read", "All")))))
    };
}
