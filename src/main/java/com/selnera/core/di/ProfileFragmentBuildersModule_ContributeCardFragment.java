package com.selnera.core.di;

import com.selnera.core.ui.profile.CardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each CardFragment under its class, in the map that the dispatching
 * injectors read. CardFragmentSubcomponent is built once per injected fragment.
 */
@Module(subcomponents = ProfileFragmentBuildersModule_ContributeCardFragment.CardFragmentSubcomponent.class)
public abstract class ProfileFragmentBuildersModule_ContributeCardFragment {
  private ProfileFragmentBuildersModule_ContributeCardFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CardFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface CardFragmentSubcomponent extends AndroidInjector<CardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CardFragment> {}
  }
}
