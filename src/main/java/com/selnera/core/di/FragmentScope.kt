/*
 * Dagger scope annotation: bindings marked with it share one instance per component carrying this
 * scope.
 */
package com.selnera.core.di

import javax.inject.Scope

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
