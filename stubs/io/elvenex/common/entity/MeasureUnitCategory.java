// Stand-in for the shared io.elvenex.common library.
package io.elvenex.common.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import org.springframework.data.mongodb.core.mapping.Document;

@Data
@AllArgsConstructor
@Document("measureUnitCategory")
public class MeasureUnitCategory {
    private String name;
}
