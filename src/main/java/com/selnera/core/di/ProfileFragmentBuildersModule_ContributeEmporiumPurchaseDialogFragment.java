package com.selnera.core.di;

import com.selnera.core.ui.profile.EmporiumPurchaseDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each EmporiumPurchaseDialogFragment under its class, in the map that the dispatching
 * injectors read. EmporiumPurchaseDialogFragmentSubcomponent is built once per injected fragment.
 */
@Module(subcomponents = ProfileFragmentBuildersModule_ContributeEmporiumPurchaseDialogFragment.EmporiumPurchaseDialogFragmentSubcomponent.class)
public abstract class ProfileFragmentBuildersModule_ContributeEmporiumPurchaseDialogFragment {
  private ProfileFragmentBuildersModule_ContributeEmporiumPurchaseDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EmporiumPurchaseDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EmporiumPurchaseDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface EmporiumPurchaseDialogFragmentSubcomponent extends AndroidInjector<EmporiumPurchaseDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmporiumPurchaseDialogFragment> {}
  }
}
