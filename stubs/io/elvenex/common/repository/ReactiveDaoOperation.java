// Stand-in for the shared io.elvenex.common library.
package io.elvenex.common.repository;

import io.elvenex.common.security.UserMetadate;

import java.util.Collection;

import org.springframework.data.mongodb.core.aggregation.Aggregation;
import org.springframework.data.mongodb.core.query.Query;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

public interface ReactiveDaoOperation {

    <T> Flux<T> aggregate(Aggregation aggregation, String collection, Class<T> type, UserMetadate metadate);

    <T> Flux<T> find(Query query, Class<T> type, UserMetadate metadate);

    <T> Mono<T> insert(T object, UserMetadate metadate);

    <T> Flux<T> insertAll(Collection<? extends T> objects, UserMetadate metadate);
}
