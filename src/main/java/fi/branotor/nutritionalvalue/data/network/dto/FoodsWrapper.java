/*
 * Generic holder whose single field data carries a payload of type T.
 */
package fi.branotor.nutritionalvalue.data.network.dto;

import com.squareup.moshi.JsonClass;

/**
 * Top level res wrapper
 */
@JsonClass(
    generateAdapter = true)
public final class FoodsWrapper<T > {
    public T data;

}
