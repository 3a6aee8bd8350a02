package com.selnera.core.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * The server writes flags as 1/0 (numbers or strings) as well as true/false: any of them reads as
 * a Boolean, and a Boolean is written back as 1 or 0.
 */
class BooleanSerializerDeserializer @Inject constructor() : JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

    override fun serialize(src: Boolean?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
            JsonPrimitive(if (src == true) 1 else 0)

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Boolean {
        val primitive = json.asJsonPrimitive
        return when {
            primitive.isBoolean -> primitive.asBoolean
            primitive.isNumber -> primitive.asInt != 0
            else -> primitive.asString.let { it == "1" || it.equals("true", ignoreCase = true) }
        }
    }
}
