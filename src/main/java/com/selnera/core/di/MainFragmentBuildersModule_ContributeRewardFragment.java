package com.selnera.core.di;

import com.selnera.core.ui.content.RewardFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each RewardFragment under its class, in the map that the dispatching
 * injectors read. RewardFragmentSubcomponent is built once per injected fragment.
 */
@Module(subcomponents = MainFragmentBuildersModule_ContributeRewardFragment.RewardFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeRewardFragment {
  private MainFragmentBuildersModule_ContributeRewardFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RewardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RewardFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface RewardFragmentSubcomponent extends AndroidInjector<RewardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RewardFragment> {}
  }
}
