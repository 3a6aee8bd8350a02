package com.selnera.core.di;

import com.selnera.core.ui.profile.ChallengeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each ChallengeFragment under its class, in the map that the dispatching
 * injectors read. ChallengeFragmentSubcomponent is built once per injected fragment.
 */
@Module(subcomponents = ProfileFragmentBuildersModule_ContributeChallengeFragment.ChallengeFragmentSubcomponent.class)
public abstract class ProfileFragmentBuildersModule_ContributeChallengeFragment {
  private ProfileFragmentBuildersModule_ContributeChallengeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChallengeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChallengeFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface ChallengeFragmentSubcomponent extends AndroidInjector<ChallengeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChallengeFragment> {}
  }
}
