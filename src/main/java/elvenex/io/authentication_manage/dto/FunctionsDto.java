/*
 * Lombok data class wrapping a string array of functions.
 */
package elvenex.io.authentication_manage.dto;

import lombok.Data;

@Data
public class FunctionsDto {
    private String[] functions;
}
