/*
 * Public constant array holding two measure unit categories, Length and Mass.
 */
package elvenex.io.authentication_manage.config;

import io.elvenex.common.entity.MeasureUnitCategory;

public class VariablesMeasureUnitCategor {
    public static final MeasureUnitCategory[] MEASURE_UNITS_CATEGORIES = {
            new MeasureUnitCategory("Length"),
            new MeasureUnitCategory("Mass")
    };
}
