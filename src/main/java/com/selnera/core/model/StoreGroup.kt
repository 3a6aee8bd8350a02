package com.selnera.core.model

/**
 * A store group by its name, holding the group's items.
 */
class StoreGroup : HashMap<String, List<StoreItem>>()
