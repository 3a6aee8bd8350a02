package com.selnera.core.model

/**
 * The content list's cards by content id; the key also names the card's icon and stats files.
 */
class CardData : HashMap<String, Card>()
