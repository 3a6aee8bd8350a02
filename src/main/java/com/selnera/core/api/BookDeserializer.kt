package com.selnera.core.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.selnera.core.model.Book
import com.selnera.core.model.Chapter
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * The server keys a book's chapters by their number ("chapters": {"1": {..}, "2": {..}}); they
 * become the book's chapter list in number order. A plain list of chapters is read as it is.
 */
class BookDeserializer @Inject constructor() : JsonDeserializer<Book> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Book {
        val obj = json.asJsonObject
        val chapters = obj.get("chapters")

        val chapterList: List<Chapter> = if (chapters.isJsonObject) {
            chapters.asJsonObject.entrySet().map { (number, chapter) ->
                chapter.asJsonObject.addProperty("number", number.toInt())
                context.deserialize<Chapter>(chapter, Chapter::class.java)
            }.sortedBy { it.number }
        } else {
            chapters.asJsonArray.map { context.deserialize<Chapter>(it, Chapter::class.java) }
        }

        return Book(obj.get("id").asLong, obj.get("title").asString, chapterList)
    }
}
