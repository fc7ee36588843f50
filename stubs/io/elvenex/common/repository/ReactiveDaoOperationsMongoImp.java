// Stand-in for the shared io.elvenex.common library: runs each operation in the metadate's database.
package io.elvenex.common.repository;

import com.mongodb.reactivestreams.client.MongoClient;

import io.elvenex.common.security.UserMetadate;

import java.util.Collection;

import org.springframework.data.mongodb.core.ReactiveMongoTemplate;
import org.springframework.data.mongodb.core.SimpleReactiveMongoDatabaseFactory;
import org.springframework.data.mongodb.core.aggregation.Aggregation;
import org.springframework.data.mongodb.core.convert.MongoConverter;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@Repository("imp")
public class ReactiveDaoOperationsMongoImp implements ReactiveDaoOperation {

    private final MongoClient client;
    private final MongoConverter converter;

    public ReactiveDaoOperationsMongoImp(MongoClient client, MongoConverter converter) {
        this.client = client;
        this.converter = converter;
    }

    private ReactiveMongoTemplate template(UserMetadate metadate) {
        return new ReactiveMongoTemplate(new SimpleReactiveMongoDatabaseFactory(client, metadate.getDb()), converter);
    }

    @Override
    public <T> Flux<T> aggregate(Aggregation aggregation, String collection, Class<T> type, UserMetadate metadate) {
        return template(metadate).aggregate(aggregation, collection, type);
    }

    @Override
    public <T> Flux<T> find(Query query, Class<T> type, UserMetadate metadate) {
        return template(metadate).find(query, type);
    }

    @Override
    public <T> Mono<T> insert(T object, UserMetadate metadate) {
        return template(metadate).insert(object);
    }

    @Override
    public <T> Flux<T> insertAll(Collection<? extends T> objects, UserMetadate metadate) {
        return template(metadate).insertAll(objects);
    }
}
