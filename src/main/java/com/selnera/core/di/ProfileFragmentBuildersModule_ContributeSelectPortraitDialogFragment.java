package com.selnera.core.di;

import com.selnera.core.ui.profile.SelectPortraitDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each SelectPortraitDialogFragment under its class, in the map that the dispatching
 * injectors read. SelectPortraitDialogFragmentSubcomponent is built once per injected fragment.
 */
@Module(subcomponents = ProfileFragmentBuildersModule_ContributeSelectPortraitDialogFragment.SelectPortraitDialogFragmentSubcomponent.class)
public abstract class ProfileFragmentBuildersModule_ContributeSelectPortraitDialogFragment {
  private ProfileFragmentBuildersModule_ContributeSelectPortraitDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SelectPortraitDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectPortraitDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface SelectPortraitDialogFragmentSubcomponent extends AndroidInjector<SelectPortraitDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectPortraitDialogFragment> {}
  }
}
