/*
 * Reads a content list from a JSON object and hands nested values (date, file type, live flag,
 * card and store data) back to the Gson context, so any adapters registered on that Gson instance
 * for those types apply here.
 */
package com.selnera.core.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.selnera.core.model.CardData
import com.selnera.core.model.ContentFile
import com.selnera.core.model.ContentFileType
import com.selnera.core.model.ContentList
import java.lang.reflect.Type
import java.util.Date
import javax.inject.Inject

/**
 * The server lists a content list's files by type ("files": {"badge": ["a.png", ..], ..}), all of
 * the list's date ("date"); each becomes a ContentFile. A type the app doesn't know is skipped.
 */
class ContentListDeserializer @Inject constructor() : JsonDeserializer<ContentList> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ContentList {
        val obj = json.asJsonObject
        // With no date field, every file gets Date(0), the epoch.
        val date: Date = obj.get("date")?.let { context.deserialize<Date>(it, Date::class.java) } ?: Date(0)

        val files = ArrayList<ContentFile>()
        // With no files object, the list stays empty; files are added in the order Gson yields the
        // entries.
        obj.getAsJsonObject("files")?.entrySet()?.forEach { (typeName, filenames) ->
            val type = context.deserialize<ContentFileType?>(JsonPrimitive(typeName), ContentFileType::class.java)
            if (type != null)
                filenames.asJsonArray.forEach { files.add(ContentFile(type, it.asString, date)) }
        }

        // version and newest_version are required: a missing one makes get() return null and asInt
        // fail; missing card_data or store_data falls back to empty defaults.
        return ContentList(
                version = obj.get("version").asInt,
                live = context.deserialize(obj.get("live"), Boolean::class.java),
                newestVersion = obj.get("newest_version").asInt,
                files = files,
                cardData = context.deserialize(obj.get("card_data"), CardData::class.java) ?: CardData(),
                storeData = context.deserialize(obj.get("store_data"), ContentList.StoreData::class.java)
                        ?: ContentList.StoreData(arrayListOf()))
    }
}
