/*
 * Public constant array of currency rates, with USD at 1 and EUR at 0.92.
 */
package elvenex.io.authentication_manage.config;

import io.elvenex.common.entity.CurrencyExchange;

public class variableMonetaryEchange {
    public static final CurrencyExchange[] CURRENCY_EXCHANGES = {
            new CurrencyExchange("USD", 1),
            new CurrencyExchange("EUR", 0.92)
    };
}
