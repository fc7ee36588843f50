// Stand-in for the shared io.elvenex.common library.
package io.elvenex.common.security;

import io.elvenex.common.entity.Historic;

import lombok.Data;
import org.bson.types.ObjectId;

@Data
public class UserMetadate {
    private final String user;
    private final ObjectId company;
    private final Historic historic;
    private String db;

    public UserMetadate setDb(String db) {
        this.db = db;
        return this;
    }

    public UserMetadate setDbDefault() {
        return setDb("security");
    }
}
