package com.selnera.core.model

/**
 * A server answer carrying a message, usually one of the ResultMessage values. The field is
 * transient here, so JSON reads and writes it through the subclass alone.
 */
abstract class AbsMessage(@Transient open val message: String?)
