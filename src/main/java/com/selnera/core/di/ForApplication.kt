/*
 * Qualifier that separates bindings of the same type from unqualified ones.
 */
package com.selnera.core.di

import javax.inject.Qualifier

@Qualifier
annotation class ForApplication
