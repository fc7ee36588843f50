// Stand-in for the shared io.elvenex.common library.
package io.elvenex.common.entity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import org.springframework.data.mongodb.core.mapping.Document;

@Data
@AllArgsConstructor
@Document("role")
public class Role {
    private String name;
    private List<Function> functions;

    @Data
    @AllArgsConstructor
    public static class Function {
        private String service;
        private List<CrudMethod> crudMethods;
    }

    @Data
    @AllArgsConstructor
    public static class CrudMethod {
        private String name;
        private String possesion;
    }
}
