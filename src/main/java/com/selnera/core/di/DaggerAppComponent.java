/*
 * Builds the app-wide object graph once and hands its dependencies to the application, its
 * activities, their fragments and one service. The Builder takes the Application, creates the
 * three modules and calls the constructor, whose initialize step wires every root provider field
 * in dependency order. The application object is injected first with two dispatching injectors.
 * Each activity or service class then maps to a subcomponent made per instance, whose own injector
 * adds its fragment classes, and one fragment subcomponent nests a further child. Every
 * subcomponent is an inner class reading the root's provider fields, so each memoized provider
 * yields one instance shared by all of them.
 */
package com.selnera.core.di;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.igistnetworkhelper.Helpers;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.ar.core.ArCoreApk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.selnera.core.AppExecutors;
import com.selnera.core.AppExecutors_Factory;
import com.selnera.core.SelneraApp;
import com.selnera.core.SelneraApp_MembersInjector;
import com.selnera.core.api.AppWebservice;
import com.selnera.core.api.BookDeserializer;
import com.selnera.core.api.BookDeserializer_Factory;
import com.selnera.core.api.BooleanSerializerDeserializer;
import com.selnera.core.api.BooleanSerializerDeserializer_Factory;
import com.selnera.core.api.ContentListDeserializer;
import com.selnera.core.api.ContentListDeserializer_Factory;
import com.selnera.core.ar.ArManager;
import com.selnera.core.ar.ArManager_Factory;
import com.selnera.core.billing.BillingManager;
import com.selnera.core.billing.BillingManager_Factory;
import com.selnera.core.db.BookDao;
import com.selnera.core.db.ChapterDao;
import com.selnera.core.db.ContentFileDao;
import com.selnera.core.db.ContentListDao;
import com.selnera.core.db.SelneraDb;
import com.selnera.core.db.UserDao;
import com.selnera.core.repository.ApiRepository;
import com.selnera.core.repository.ApiRepository_Factory;
import com.selnera.core.repository.BetaKeyRepository;
import com.selnera.core.repository.BetaKeyRepository_Factory;
import com.selnera.core.repository.BookRepository;
import com.selnera.core.repository.BookRepository_Factory;
import com.selnera.core.repository.ChallengeRepository;
import com.selnera.core.repository.ChallengeRepository_Factory;
import com.selnera.core.repository.ContentRepository;
import com.selnera.core.repository.ContentRepository_Factory;
import com.selnera.core.repository.TrackingRepository;
import com.selnera.core.repository.TrackingRepository_Factory;
import com.selnera.core.repository.UserRepository;
import com.selnera.core.repository.UserRepository_Factory;
import com.selnera.core.service.FileDownloadService;
import com.selnera.core.service.FileDownloadService_MembersInjector;
import com.selnera.core.session.AppSessionManager;
import com.selnera.core.session.AppSessionManager_Factory;
import com.selnera.core.session.UserSessionManager;
import com.selnera.core.session.UserSessionManager_Factory;
import com.selnera.core.ui.authentication.AuthenticationActivity;
import com.selnera.core.ui.authentication.AuthenticationActivity_MembersInjector;
import com.selnera.core.ui.authentication.LogInFragment;
import com.selnera.core.ui.authentication.LogInFragment_MembersInjector;
import com.selnera.core.ui.authentication.RegisterFragment;
import com.selnera.core.ui.authentication.RegisterFragment_MembersInjector;
import com.selnera.core.ui.camera.ArVideoFragment;
import com.selnera.core.ui.camera.ArVideoFragment_MembersInjector;
import com.selnera.core.ui.camera.AugmentedRealityFragment;
import com.selnera.core.ui.camera.AugmentedRealityFragment_MembersInjector;
import com.selnera.core.ui.camera.CameraActivity;
import com.selnera.core.ui.camera.CameraActivity_MembersInjector;
import com.selnera.core.ui.camera.StickersFragment;
import com.selnera.core.ui.camera.StickersFragment_MembersInjector;
import com.selnera.core.ui.content.ContentFragment;
import com.selnera.core.ui.content.ContentFragment_MembersInjector;
import com.selnera.core.ui.content.ReaderFragment;
import com.selnera.core.ui.content.ReaderFragment_MembersInjector;
import com.selnera.core.ui.content.RewardFragment;
import com.selnera.core.ui.content.RewardFragment_MembersInjector;
import com.selnera.core.ui.content.TocFragment;
import com.selnera.core.ui.content.TocFragment_MembersInjector;
import com.selnera.core.ui.main.MainActivity;
import com.selnera.core.ui.main.MainActivity_MembersInjector;
import com.selnera.core.ui.main.MainViewModel;
import com.selnera.core.ui.main.MainViewModel_Factory;
import com.selnera.core.ui.onboarding.BetaKeyFragment;
import com.selnera.core.ui.onboarding.LoadingFragment;
import com.selnera.core.ui.onboarding.LoadingFragment_MembersInjector;
import com.selnera.core.ui.onboarding.OnboardingActivity;
import com.selnera.core.ui.onboarding.OnboardingActivity_MembersInjector;
import com.selnera.core.ui.onboarding.OnboardingVideoFragment;
import com.selnera.core.ui.onboarding.OnboardingVideoFragment_MembersInjector;
import com.selnera.core.ui.onboarding.OnboardingViewModel;
import com.selnera.core.ui.onboarding.OnboardingViewModel_Factory;
import com.selnera.core.ui.profile.CardFragment;
import com.selnera.core.ui.profile.CardFragment_MembersInjector;
import com.selnera.core.ui.profile.ChallengeFragment;
import com.selnera.core.ui.profile.ChallengeFragment_MembersInjector;
import com.selnera.core.ui.profile.EmporiumFragment;
import com.selnera.core.ui.profile.EmporiumFragment_MembersInjector;
import com.selnera.core.ui.profile.EmporiumPurchaseDialogFragment;
import com.selnera.core.ui.profile.EmporiumPurchaseDialogFragment_MembersInjector;
import com.selnera.core.ui.profile.ProfileActivity;
import com.selnera.core.ui.profile.ProfileActivity_MembersInjector;
import com.selnera.core.ui.profile.ProfileFragment;
import com.selnera.core.ui.profile.ProfileFragment_MembersInjector;
import com.selnera.core.ui.profile.SelectPortraitDialogFragment;
import com.selnera.core.ui.profile.SelectPortraitDialogFragment_MembersInjector;
import com.selnera.core.ui.profile.SputnikFragment;
import com.selnera.core.ui.profile.SputnikFragment_MembersInjector;
import com.selnera.core.viewmodel.SelneraViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements AppComponent. Instances come only through builder(), because the constructor is
 * private. Every provider field below is assigned once in initialize and never reassigned, so
 * subcomponents can read them freely after construction.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Unscoped: each get() builds a new OnboardingViewModel from seven providers. Fragments reach it
   * only through the view-model map behind SelneraViewModelFactory, never through a direct
   * injection.
   */
  private Provider<OnboardingViewModel> onboardingViewModelProvider;

  /**
   * Unscoped and read only while wiring onboardingViewModelProvider, so each onboarding view model
   * built gets its own ApiRepository around the shared executors, preferences and webservice.
   */
  private Provider<ApiRepository> apiRepositoryProvider;

  /**
   * Like apiRepositoryProvider, this is unscoped and consumed only by the onboarding view model
   * provider, so no other class in this graph receives a BetaKeyRepository.
   */
  private Provider<BetaKeyRepository> betaKeyRepositoryProvider;

  /**
   * Each get() returns a new factory object. That factory in turn builds one subcomponent per
   * OnboardingActivity instance handed to it.
   */
  private Provider<ActivityBuildersModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.Factory>
      onboardingActivitySubcomponentFactoryProvider;

  /**
   * Always returns the Application passed to the builder. Context, preferences, database,
   * analytics, the broadcast manager and both view models are all derived from this one input.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized, so FileDownloadService and every view model built here receive the same
   * LocalBroadcastManager instance.
   */
  private Provider<LocalBroadcastManager> provideLocalBroadcastManagerProvider;

  /**
   * Unscoped, so MainViewModel and OnboardingViewModel each get their own TrackingRepository,
   * built around the shared executors, preferences, webservice and Helpers.
   */
  private Provider<TrackingRepository> trackingRepositoryProvider;

  /**
   * Memoized. Repositories, both session managers, the view models and many fragments all receive
   * this one SharedPreferences instance.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Unscoped: each get() creates a new ContentRepository, though the executors, preferences, DAOs
   * and webservice it is built from are shared.
   */
  private Provider<ContentRepository> contentRepositoryProvider;

  /**
   * Unscoped. Example: a MainViewModel and an OnboardingViewModel each hold a distinct
   * BookRepository, yet both repositories wrap the same BookDao and ChapterDao objects.
   */
  private Provider<BookRepository> bookRepositoryProvider;
  
  /**
   * Unscoped and read only while wiring mainViewModelProvider, so each MainViewModel owns its own
   * UserRepository.
   */
  private Provider<UserRepository> userRepositoryProvider;
  /**
   * Unscoped and read only by mainViewModelProvider, like userRepositoryProvider.
   */
  private Provider<ChallengeRepository> challengeRepositoryProvider;
  
  /**
   * Memoized: MainViewModel and EmporiumFragment share one BillingManager, so state it holds is
   * visible to both.
   */
  private Provider<BillingManager> billingManagerProvider;
  
  /**
   * Memoized: MainViewModel, TocFragment and ReaderFragment share this one AppSessionManager.
   */
  private Provider<AppSessionManager> appSessionManagerProvider;
  
  /**
   * Memoized: MainViewModel and the Stickers, SelectPortrait, Emporium, Profile and Toc fragments
   * all receive this same UserSessionManager.
   */
  private Provider<UserSessionManager> userSessionManagerProvider;
  
  /**
   * Kept beside applicationProvider because getSplitInstallManager passes the raw Application
   * straight to a module method rather than going through a provider.
   */
  private final Application application;
  
  /**
   * Kept after initialize because the split-install manager and the video recorder are produced on
   * demand from this module, not through memoized providers.
   */
  private final AppModule appModule;

  /**
   * Memoized: CameraActivity, OnboardingActivity, AugmentedRealityFragment and ArVideoFragment all
   * receive the same ArManager.
   */
  private Provider<ArManager> arManagerProvider;

  /**
   * Unscoped: each get() constructs a new MainViewModel from fourteen providers. Only the
   * view-model map exposes it.
   */
  private Provider<MainViewModel> mainViewModelProvider;

  /**
   * Like the other subcomponent factory providers, this hands back a new factory on each get().
   * The dispatching maps store these providers rather than factories, so a factory object exists
   * only once an injection for that class is requested.
   */
  private Provider<ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  /**
   * Same pattern as the main-activity factory provider. The subcomponent it leads to carries the
   * most fragment factories in this graph.
   */
  private Provider<ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory>
      profileActivitySubcomponentFactoryProvider;

  /**
   * Yields factories for the authentication activity's subcomponent, which adds the register and
   * log-in fragment entries.
   */
  private Provider<ActivityBuildersModule_ContributeAuthenticationActivity.AuthenticationActivitySubcomponent.Factory>
      authenticationActivitySubcomponentFactoryProvider;

  /**
   * Yields factories for the camera activity's subcomponent, which in turn leads to the
   * augmented-reality child subcomponent.
   */
  private Provider<ActivityBuildersModule_ContributesCameraActivity.CameraActivitySubcomponent.Factory>
      cameraActivitySubcomponentFactoryProvider;

  /**
   * Memoized: UserRepository, BillingManager and ArManager are built from this one Context.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Registered in every dispatching map, including the one handed to SelneraApp for services, so
   * FileDownloadService can find its subcomponent through either injector.
   */
  private Provider<ActivityBuildersModule_ContributeFileDownloadService.FileDownloadServiceSubcomponent.Factory>
      fileDownloadServiceSubcomponentFactoryProvider;

  /**
   * Produced from appModule alone, with no other input, so it can be created first in initialize.
   */
  private Provider<ArCoreApk> providesArCoreApkProvider;

  /**
   * Memoized so every DAO provider pulls from one SelneraDb. Each DAO provider is memoized too, so
   * each DAO is fetched from the database only once.
   */
  private Provider<SelneraDb> provideDbProvider;

  /**
   * Memoized; the Retrofit provider is its only consumer.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Shared by every ContentRepository and by FileDownloadService, both receiving the same DAO
   * object.
   */
  private Provider<ContentFileDao> provideContentFileDaoProvider;

  /**
   * Read only by UserRepository.
   */
  private Provider<UserDao> provideUserDaoProvider;

  /**
   * Read only by ContentRepository.
   */
  private Provider<ContentListDao> provideContentListDaoProvider;

  /**
   * Read only by BookRepository, together with the book DAO.
   */
  private Provider<ChapterDao> provideChapterDaoProvider;

  /**
   * Memoized: SelneraApp, MainActivity and the Emporium, Profile, Register, OnboardingVideo and
   * Reader fragments all log through this one AppEventsLogger.
   */
  private Provider<AppEventsLogger> providesAppEventsLoggerProvider;

  /**
   * Memoized: SelneraApp and the Emporium, Profile, Register, LogIn and Reader fragments share
   * this FirebaseAnalytics instance.
   */
  private Provider<FirebaseAnalytics> providesFirebaseAnalyticsProvider;

  /**
   * Memoized and consumed only by provideGsonProvider, so one adapter object serves every Gson
   * use.
   */
  private Provider<BooleanSerializerDeserializer> booleanSerializerDeserializerProvider;

  /**
   * Also consumed only by provideGsonProvider.
   */
  private Provider<ContentListDeserializer> contentListDeserializerProvider;

  /**
   * Also consumed only by provideGsonProvider.
   */
  private Provider<BookDeserializer> bookDeserializerProvider;

  /**
   * Memoized, so the Gson handed to Retrofit is the same object the repositories, MainViewModel
   * and EmporiumPurchaseDialogFragment receive.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Memoized: every repository in this graph takes this one AppExecutors instance.
   */
  private Provider<AppExecutors> appExecutorsProvider;

  /**
   * Read only by BookRepository.
   */
  private Provider<BookDao> provideBookDaoProvider;

  /**
   * Memoized; built from the shared OkHttpClient and Gson, and read only by
   * provideAppWebserviceProvider.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Memoized: every repository except BookRepository, plus MainViewModel, talks through this
   * single AppWebservice.
   */
  private Provider<AppWebservice> provideAppWebserviceProvider;

  /**
   * Memoized: TrackingRepository, UserRepository, ChallengeRepository and MainViewModel share this
   * Helpers instance.
   */
  private Provider<Helpers> providesSelneraHelpersProvider;

  /**
   * Stores the application and appModule for on-demand use and then runs initialize. The database
   * and network modules are read only during initialize and are not kept as fields.
   */
  private DaggerAppComponent(AppModule appModuleParam, DatabaseModule databaseModuleParam,
      NetworkModule networkModuleParam, Application applicationParam) {
    this.application = applicationParam;
    this.appModule = appModuleParam;
    initialize(appModuleParam, databaseModuleParam, networkModuleParam, applicationParam);
  }

  /**
   * Callers must set application(...) on the returned builder and then call build(); this is the
   * only way to obtain a component.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Maps each top-level activity and service class to its subcomponent factory provider: six
   * entries, matching the presize. A new map is built on every call, so each injector gets its own
   * map object while the providers inside are shared.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The raw Provider casts are needed because Java generics are invariant: a Provider of a
    // narrower factory type is not assignable to the map's value type, so each one is let in
    // unchecked.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(6)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(OnboardingActivity.class, (Provider) onboardingActivitySubcomponentFactoryProvider)
        .put(
            AuthenticationActivity.class,
            (Provider) authenticationActivitySubcomponentFactoryProvider)
        .put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider)
        .put(CameraActivity.class, (Provider) cameraActivitySubcomponentFactoryProvider)
        .put(FileDownloadService.class, (Provider) fileDownloadServiceSubcomponentFactoryProvider)
        .build();
  }

  /**
   * Pairs the class-keyed map with an empty string-keyed map, so lookups go by class only.
   * Injecting an instance whose class has no entry throws instead of silently skipping.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Typed for Service yet built from the very same six-entry map, so FileDownloadService resolves
   * through this injector or the object one alike.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Two entries, MainViewModel and OnboardingViewModel. The values are the unscoped view-model
   * providers, so each get() through the factory builds a fresh view model.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>>
      getMapOfClassOfAndProviderOfViewModel() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
        .put(MainViewModel.class, (Provider) mainViewModelProvider)
        .put(OnboardingViewModel.class, (Provider) onboardingViewModelProvider)
        .build();
  }

  /**
   * A new factory, and a new map, per call. Each fragment injection gets its own factory instance,
   * while the providers inside it are the shared root fields.
   */
  private SelneraViewModelFactory getSelneraViewModelFactory() {
    return new SelneraViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Not memoized: every call runs the module method again with the stored appModule and
   * application. Only CameraActivity injection calls it.
   */
  private SplitInstallManager getSplitInstallManager() {
    return AppModule_ProvidesSplitInstallManagerFactory.providesSplitInstallManager(appModule, application);
  }

  /**
   * Wires the graph once. Order matters for the factory-built providers: each create(...) captures
   * the provider objects it is handed, so a field read before its assignment would be captured as
   * null and fail on the first get(). The anonymous subcomponent factory providers capture nothing
   * and could sit in any order.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final DatabaseModule databaseModuleParam,
      final NetworkModule networkModuleParam, final Application applicationParam) {
    // Each anonymous provider here returns a new factory on every get(). Because the factories are
    // inner classes, the subcomponents they create read the root's provider fields at injection
    // time.
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory
              get() {
            return new MainActivitySubcomponentFactory();
          }
        };
    this.onboardingActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.Factory
              get() {
            return new OnboardingActivitySubcomponentFactory();
          }
        };
    this.authenticationActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeAuthenticationActivity.AuthenticationActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeAuthenticationActivity.AuthenticationActivitySubcomponent.Factory
              get() {
            return new AuthenticationActivitySubcomponentFactory();
          }
        };
    this.profileActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory
              get() {
            return new ProfileActivitySubcomponentFactory();
          }
        };
    this.cameraActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributesCameraActivity.CameraActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributesCameraActivity.CameraActivitySubcomponent.Factory
              get() {
            return new CameraActivitySubcomponentFactory();
          }
        };
    this.fileDownloadServiceSubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeFileDownloadService.FileDownloadServiceSubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeFileDownloadService.FileDownloadServiceSubcomponent.Factory
              get() {
            return new FileDownloadServiceSubcomponentFactory();
          }
        };
    // Scoped; the first `get()` creates the instance, and `SelneraApp`, `AugmentedRealityFragment`,
    // `ContentFragment` and `ArManager` all share it.
    this.providesArCoreApkProvider =
        DoubleCheck.provider(AppModule_ProvidesArCoreApkFactory.create(appModuleParam));
    // Must come before the analytics, database, preferences, context and broadcast providers,
    // which all capture it.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck memoizes: the first get() calls the module once and every later call returns
    // that same logger, even across threads.
    this.providesAppEventsLoggerProvider = DoubleCheck.provider(AppModule_ProvidesAppEventsLoggerFactory.create(appModuleParam, applicationProvider));
    this.providesFirebaseAnalyticsProvider = DoubleCheck.provider(AppModule_ProvidesFirebaseAnalyticsFactory.create(appModuleParam, applicationProvider));
    // The three deserializer providers sit before provideGsonProvider because it captures all
    // three.
    this.booleanSerializerDeserializerProvider =
        DoubleCheck.provider(BooleanSerializerDeserializer_Factory.create());
    this.contentListDeserializerProvider =
        DoubleCheck.provider(ContentListDeserializer_Factory.create());
    this.bookDeserializerProvider = DoubleCheck.provider(BookDeserializer_Factory.create());
    // Assigned after its three deserializer providers. Moving it above them would hand the Gson
    // factory null providers.
    this.provideGsonProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideGsonFactory.create(
                networkModuleParam,
                booleanSerializerDeserializerProvider,
                contentListDeserializerProvider,
                bookDeserializerProvider));
    // Placed before the first repository, since every repository captures it.
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutors_Factory.create());
    // The database must be wired before any DAO provider, because each DAO factory captures
    // provideDbProvider.
    this.provideDbProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideDbFactory.create(databaseModuleParam, applicationProvider));
    // Memoized on top of the memoized database, so repeated get() calls never ask SelneraDb again.
    this.provideBookDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideBookDaoFactory.create(databaseModuleParam, provideDbProvider));
    this.provideChapterDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideChapterDaoFactory.create(databaseModuleParam, provideDbProvider));
    // Needs executors, Gson and both book DAOs already assigned, which is why it follows them.
    // Left unscoped, so each get() builds a new repository around shared inputs.
    this.bookRepositoryProvider =
        BookRepository_Factory.create(
            appExecutorsProvider,
            provideGsonProvider,
            provideBookDaoProvider,
            provideChapterDaoProvider);
    // Assigned before the content, tracking, user, session and view-model providers, all of which
    // capture it.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferencesFactory.create(appModuleParam, applicationProvider));
    this.provideContentListDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideContentListDaoFactory.create(
                databaseModuleParam, provideDbProvider));
    this.provideContentFileDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideContentFileDaoFactory.create(
                databaseModuleParam, provideDbProvider));
    // HTTP client, Retrofit and webservice form a chain; each link captures the one assigned just
    // before it.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam));
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                networkModuleParam, provideOkHttpClientProvider, provideGsonProvider));
    // Built through AppModule from the memoized Retrofit, so one service object backs every
    // repository call that takes it.
    this.provideAppWebserviceProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppWebserviceFactory.create(appModuleParam, provideRetrofitProvider));
    // Five inputs, all memoized and assigned above; only the repository itself is rebuilt per
    // get().
    this.contentRepositoryProvider =
        ContentRepository_Factory.create(
            appExecutorsProvider,
            provideSharedPreferencesProvider,
            provideContentListDaoProvider,
            provideContentFileDaoProvider,
            provideAppWebserviceProvider);
    // Must precede tracking, user and challenge repositories and MainViewModel, which capture it.
    this.providesSelneraHelpersProvider =
        DoubleCheck.provider(AppModule_ProvidesSelneraHelpersFactory.create(appModuleParam));
    this.trackingRepositoryProvider =
        TrackingRepository_Factory.create(
            appExecutorsProvider,
            provideSharedPreferencesProvider,
            provideAppWebserviceProvider,
            providesSelneraHelpersProvider);
    // Derived from the Application through AppModule and memoized, so UserRepository,
    // BillingManager and ArManager get one Context.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationContextFactory.create(appModuleParam, applicationProvider));
    // Another DAO from the same database; UserRepository is its only reader.
    this.provideUserDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideUserDaoFactory.create(databaseModuleParam, provideDbProvider));
    // Seven inputs, the most of any repository here, and every one already assigned by this point.
    this.userRepositoryProvider =
        UserRepository_Factory.create(
            provideApplicationContextProvider,
            provideGsonProvider,
            appExecutorsProvider,
            provideSharedPreferencesProvider,
            provideAppWebserviceProvider,
            provideUserDaoProvider,
            providesSelneraHelpersProvider);
    // Needs only executors, webservice and Helpers; unscoped like the other repositories.
    this.challengeRepositoryProvider = ChallengeRepository_Factory.create(appExecutorsProvider, provideAppWebserviceProvider, providesSelneraHelpersProvider);
    // Both session managers are built from the same SharedPreferences instance, and each is
    // memoized on its own.
    this.appSessionManagerProvider =
        DoubleCheck.provider(AppSessionManager_Factory.create(provideSharedPreferencesProvider));
    this.userSessionManagerProvider =
        DoubleCheck.provider(UserSessionManager_Factory.create(provideSharedPreferencesProvider));
    // Memoized, so the billing object created on first use persists for the component's life.
    this.billingManagerProvider =
        DoubleCheck.provider(BillingManager_Factory.create(provideApplicationContextProvider));
    this.provideLocalBroadcastManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideLocalBroadcastManagerFactory.create(appModuleParam, applicationProvider));
    // Placed after all fourteen of its inputs. Repositories come out fresh per view model, while
    // Gson, preferences, webservice, session managers, Helpers, billing and broadcast manager are
    // the shared memoized ones.
    this.mainViewModelProvider =
        MainViewModel_Factory.create(
            applicationProvider,
            provideGsonProvider,
            bookRepositoryProvider,
            contentRepositoryProvider,
            trackingRepositoryProvider,
            userRepositoryProvider,
            challengeRepositoryProvider,
            provideSharedPreferencesProvider,
            provideAppWebserviceProvider,
            appSessionManagerProvider,
            userSessionManagerProvider,
            providesSelneraHelpersProvider,
            billingManagerProvider,
            provideLocalBroadcastManagerProvider);
    // Nothing before the onboarding view model reads these two repositories, so they are wired
    // right before it.
    this.apiRepositoryProvider =
        ApiRepository_Factory.create(
            appExecutorsProvider, provideSharedPreferencesProvider, provideAppWebserviceProvider);
    this.betaKeyRepositoryProvider =
        BetaKeyRepository_Factory.create(
            appExecutorsProvider, provideSharedPreferencesProvider, provideAppWebserviceProvider);
    // Seven inputs; unlike MainViewModel it takes the API and beta-key repositories and no user,
    // challenge or billing ones.
    this.onboardingViewModelProvider =
        OnboardingViewModel_Factory.create(
            applicationProvider,
            provideLocalBroadcastManagerProvider,
            trackingRepositoryProvider,
            apiRepositoryProvider,
            betaKeyRepositoryProvider,
            contentRepositoryProvider,
            bookRepositoryProvider);
    // Assigned last. Subcomponents read this field only when they inject, which can happen only
    // after the constructor has returned, so its late position is harmless.
    this.arManagerProvider =
        DoubleCheck.provider(
            ArManager_Factory.create(provideApplicationContextProvider, providesArCoreApkProvider));
  }

  /**
   * Entry point for the application object; delegates and discards the returned instance.
   */
  @Override
  public void inject(SelneraApp selneraApp) {
    injectSelneraApp(selneraApp);
  }

  /**
   * Sets five members: two dispatching injectors built fresh from the root map, then the shared
   * ArCoreApk, AppEventsLogger and FirebaseAnalytics. The get() calls here create those three
   * memoized objects if nothing has asked for them yet.
   */
  private SelneraApp injectSelneraApp(SelneraApp instance) {
    SelneraApp_MembersInjector.injectDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    SelneraApp_MembersInjector.injectDispatchingServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    SelneraApp_MembersInjector.injectArCoreApk(instance, providesArCoreApkProvider.get());
    SelneraApp_MembersInjector.injectAppEventsLogger(instance, providesAppEventsLoggerProvider.get());
    SelneraApp_MembersInjector.injectFirebaseAnalytics(instance, providesFirebaseAnalyticsProvider.get());
    return instance;
  }

  /**
   * Stateless. A null activity is rejected with a NullPointerException before any subcomponent
   * exists; otherwise every call builds a new subcomponent.
   */
  private final class CameraActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributesCameraActivity.CameraActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributesCameraActivity.CameraActivitySubcomponent create(CameraActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CameraActivitySubcomponentImpl(activity);
    }
  }

  /**
   * One per CameraActivity instance. It adds providers for two fragment types on top of the root's
   * six entries and reads root fields for everything else.
   */
  private final class CameraActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributesCameraActivity.CameraActivitySubcomponent {
    private Provider<CameraFragmentBuildersModule_ContributeAugmentedRealityFragment.AugmentedRealityFragmentSubcomponent.Factory>
        augmentedRealityFragmentSubcomponentFactoryProvider;

    private Provider<CameraFragmentBuildersModule_ContributeStickersFragment.StickersFragmentSubcomponent.Factory>
        stickersFragmentSubcomponentFactoryProvider;

    private CameraActivitySubcomponentImpl(CameraActivity activity) {
      initialize(activity);
    }

    /**
     * Eight entries: the root's six plus AugmentedRealityFragment and StickersFragment.
     * ArVideoFragment is absent, so this injector cannot handle it; that class is listed only in
     * the augmented-reality fragment's map.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(8)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(OnboardingActivity.class, (Provider) onboardingActivitySubcomponentFactoryProvider)
          .put(
              AuthenticationActivity.class,
              (Provider) authenticationActivitySubcomponentFactoryProvider)
          .put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider)
          .put(CameraActivity.class, (Provider) cameraActivitySubcomponentFactoryProvider)
          .put(
              FileDownloadService.class,
              (Provider) fileDownloadServiceSubcomponentFactoryProvider)
          .put(
              AugmentedRealityFragment.class,
              (Provider) augmentedRealityFragmentSubcomponentFactoryProvider)
          .put(
              StickersFragment.class,
              (Provider) stickersFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Rebuilt on each call from a new eight-entry map; injecting any class outside it throws.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Only the two fragment factory providers are set up here; nothing in this subcomponent is
     * memoized.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CameraActivity activity) {
      this.augmentedRealityFragmentSubcomponentFactoryProvider =
          new Provider<CameraFragmentBuildersModule_ContributeAugmentedRealityFragment.AugmentedRealityFragmentSubcomponent.Factory>() {
            @Override
            public CameraFragmentBuildersModule_ContributeAugmentedRealityFragment
                    .AugmentedRealityFragmentSubcomponent.Factory
                get() {
              return new AugmentedRealityFragmentSubcomponentFactory();
            }
          };
      this.stickersFragmentSubcomponentFactoryProvider =
          new Provider<CameraFragmentBuildersModule_ContributeStickersFragment.StickersFragmentSubcomponent.Factory>() {
            @Override
            public CameraFragmentBuildersModule_ContributeStickersFragment.StickersFragmentSubcomponent.Factory
                get() {
              return new StickersFragmentSubcomponentFactory();
            }
          };
    }

    @Override
    public void inject(CameraActivity activity) {
      injectCameraActivity(activity);
    }

    /**
     * The steps are independent: each fetches one value and sets it. The split-install manager is
     * created anew for each activity instance, while the ArManager is the shared memoized one.
     */
    private CameraActivity injectCameraActivity(CameraActivity instance) {
      CameraActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      CameraActivity_MembersInjector.injectArManager(instance, arManagerProvider.get());
      CameraActivity_MembersInjector.injectSplitInstallManager(instance, getSplitInstallManager());
      return instance;
    }

    /**
     * Rejects a null fragment with a NullPointerException, else builds a new child subcomponent
     * per call.
     */
    private final class AugmentedRealityFragmentSubcomponentFactory
        implements CameraFragmentBuildersModule_ContributeAugmentedRealityFragment.AugmentedRealityFragmentSubcomponent.Factory {
      @Override
      public CameraFragmentBuildersModule_ContributeAugmentedRealityFragment.AugmentedRealityFragmentSubcomponent
          create(AugmentedRealityFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AugmentedRealityFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Created per AugmentedRealityFragment. As an inner class of the camera subcomponent it sees
     * the camera's fragment providers as well as the root's fields.
     */
    private final class AugmentedRealityFragmentSubcomponentImpl
        implements CameraFragmentBuildersModule_ContributeAugmentedRealityFragment.AugmentedRealityFragmentSubcomponent {
      private Provider<AugmentedRealityChildFragmentBuildersModule_ContributeArVideoFragment.ArVideoFragmentSubcomponent.Factory>
          arVideoFragmentSubcomponentFactoryProvider;

      private AugmentedRealityFragmentSubcomponentImpl(AugmentedRealityFragment fragment) {
        initialize(fragment);
      }

      /**
       * Nine entries: the root's six, the camera's two and ArVideoFragment, the only map in this
       * graph that lists that class.
       */
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(9)
            .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
            .put(
                OnboardingActivity.class, (Provider) onboardingActivitySubcomponentFactoryProvider)
            .put(
                AuthenticationActivity.class,
                (Provider) authenticationActivitySubcomponentFactoryProvider)
            .put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider)
            .put(CameraActivity.class, (Provider) cameraActivitySubcomponentFactoryProvider)
            .put(
                FileDownloadService.class,
                (Provider) fileDownloadServiceSubcomponentFactoryProvider)
            .put(
                AugmentedRealityFragment.class,
                (Provider) augmentedRealityFragmentSubcomponentFactoryProvider)
            .put(
                StickersFragment.class,
                (Provider) stickersFragmentSubcomponentFactoryProvider)
            .put(ArVideoFragment.class, (Provider) arVideoFragmentSubcomponentFactoryProvider)
            .build();
      }

      private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(
            getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final AugmentedRealityFragment fragment) {
        // Like the other anonymous factory providers, this captures nothing, so it could be
        // assigned at any point in this method.
        this.arVideoFragmentSubcomponentFactoryProvider =
            new Provider<AugmentedRealityChildFragmentBuildersModule_ContributeArVideoFragment.ArVideoFragmentSubcomponent.Factory>() {
              @Override
              public AugmentedRealityChildFragmentBuildersModule_ContributeArVideoFragment
                      .ArVideoFragmentSubcomponent.Factory
                  get() {
                return new ArVideoFragmentSubcomponentFactory();
              }
            };
      }

      @Override
      public void inject(AugmentedRealityFragment fragment) {
        injectAugmentedRealityFragment(fragment);
      }

      /**
       * Receives the same ArCoreApk and ArManager as CameraActivity, plus the shared preferences
       * and an injector able to build ArVideoFragment subcomponents.
       */
      private AugmentedRealityFragment injectAugmentedRealityFragment(
          AugmentedRealityFragment instance) {
        AugmentedRealityFragment_MembersInjector.injectDispatchingAndroidInjector(
            instance, getDispatchingAndroidInjectorOfObject());
        AugmentedRealityFragment_MembersInjector.injectArCoreApk(
            instance, providesArCoreApkProvider.get());
        AugmentedRealityFragment_MembersInjector.injectArManager(instance, arManagerProvider.get());
        AugmentedRealityFragment_MembersInjector.injectSharedPreferences(
            instance, provideSharedPreferencesProvider.get());
        return instance;
      }

      /**
       * Stateless; a null fragment fails with a NullPointerException before a subcomponent is
       * built.
       */
      private final class ArVideoFragmentSubcomponentFactory
          implements AugmentedRealityChildFragmentBuildersModule_ContributeArVideoFragment.ArVideoFragmentSubcomponent.Factory {
        @Override
        public AugmentedRealityChildFragmentBuildersModule_ContributeArVideoFragment.ArVideoFragmentSubcomponent
            create(ArVideoFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new ArVideoFragmentSubcomponentImpl(fragment);
        }
      }

      /**
       * Holds no providers of its own; everything it injects comes from root fields or from a
       * direct module call.
       */
      private final class ArVideoFragmentSubcomponentImpl
          implements AugmentedRealityChildFragmentBuildersModule_ContributeArVideoFragment.ArVideoFragmentSubcomponent {
        private ArVideoFragmentSubcomponentImpl(ArVideoFragment fragment) {}

        @Override
        public void inject(ArVideoFragment fragment) {
          injectArVideoFragment(fragment);
        }

        /**
         * The video recorder comes from calling the module method directly on each injection, so
         * nothing here caches it, whereas ArManager and preferences are shared.
         */
        private ArVideoFragment injectArVideoFragment(ArVideoFragment instance) {
          ArVideoFragment_MembersInjector.injectArManager(instance, arManagerProvider.get());
          ArVideoFragment_MembersInjector.injectSharedPreferences(
              instance, provideSharedPreferencesProvider.get());
          ArVideoFragment_MembersInjector.injectVideoRecorder(
              instance, AppModule_ProvidesVideoRecorderFactory.providesVideoRecorder(appModule));
          return instance;
        }
      }
    }

    /**
     * Null fragments fail fast with a NullPointerException; each valid call yields a new
     * subcomponent.
     */
    private final class StickersFragmentSubcomponentFactory
        implements CameraFragmentBuildersModule_ContributeStickersFragment.StickersFragmentSubcomponent.Factory {
      @Override
      public CameraFragmentBuildersModule_ContributeStickersFragment.StickersFragmentSubcomponent
          create(StickersFragment fragment) {
  	    Preconditions.checkNotNull(fragment);
  	    return new StickersFragmentSubcomponentImpl(fragment);
      }
    }
	
    /**
     * Holds no state; injection draws entirely on root fields.
     */
    private final class StickersFragmentSubcomponentImpl
      implements CameraFragmentBuildersModule_ContributeStickersFragment.StickersFragmentSubcomponent {
      private StickersFragmentSubcomponentImpl(StickersFragment fragment) {}
  	
  	  @Override
  	  public void inject(StickersFragment fragment) {
  	    injectStickersFragment(fragment);
  	  }
  	
  	  /**
  	   * Gets a freshly built view-model factory and the shared UserSessionManager, and no
  	   * dispatching injector.
  	   */
  	  private StickersFragment injectStickersFragment(StickersFragment instance) {
    	  StickersFragment_MembersInjector.injectViewModelFactory(instance, getSelneraViewModelFactory());
    	  StickersFragment_MembersInjector.injectUserSessionManager(instance, userSessionManagerProvider.get());
		  return instance;
	  }
    }
  }

  /**
   * Same null check and per-call construction as the other activity factories.
   */
  private final class ProfileActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent create(ProfileActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ProfileActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds seven fragment factory providers, the most of any subcomponent here, which is why its
   * map is presized to thirteen.
   */
  private final class ProfileActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent {
	private Provider<ProfileFragmentBuildersModule_ContributeEmporiumFragment.EmporiumFragmentSubcomponent.Factory>
		emporiumFragmentSubcomponentFactoryProvider;
	private Provider<ProfileFragmentBuildersModule_ContributeChallengeFragment.ChallengeFragmentSubcomponent.Factory>
		challengeFragmentSubcomponentFactoryProvider;
	private Provider<ProfileFragmentBuildersModule_ContributeSputnikFragment.SputnikFragmentSubcomponent.Factory>
		sputnikFragmentSubcomponentFactoryProvider;
    private Provider<ProfileFragmentBuildersModule_ContributeProfileFragment.ProfileFragmentSubcomponent.Factory>
	    profileFragmentSubcomponentFactoryProvider;
	private Provider<ProfileFragmentBuildersModule_ContributeSelectPortraitDialogFragment.SelectPortraitDialogFragmentSubcomponent.Factory>
	    selectPortraitDialogFragmentSubcomponentFactoryProvider;
	private Provider<ProfileFragmentBuildersModule_ContributeEmporiumPurchaseDialogFragment.EmporiumPurchaseDialogFragmentSubcomponent.Factory>
	    emporiumPurchaseDialogFragmentSubcomponentFactoryProvider;
	private Provider<ProfileFragmentBuildersModule_ContributeCardFragment.CardFragmentSubcomponent.Factory>
	    cardFragmentSubcomponentFactoryProvider;
    
    private ProfileActivitySubcomponentImpl(ProfileActivity activity) {
      initialize(activity);
    }

    /**
     * Thirteen entries: the root's six plus the seven profile fragments and dialogs. A fragment
     * type added here needs both a field and a put, or injecting it throws.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(13)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(
              OnboardingActivity.class,
              (Provider) onboardingActivitySubcomponentFactoryProvider)
          .put(
              AuthenticationActivity.class,
              (Provider) authenticationActivitySubcomponentFactoryProvider)
          .put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider)
          .put(CameraActivity.class, (Provider) cameraActivitySubcomponentFactoryProvider)
          .put(
              FileDownloadService.class,
              (Provider) fileDownloadServiceSubcomponentFactoryProvider)
		  .put(
			  EmporiumFragment.class,
			  (Provider) emporiumFragmentSubcomponentFactoryProvider)
		  .put(
		  	ChallengeFragment.class,
		  	(Provider) challengeFragmentSubcomponentFactoryProvider)
		  .put(
			SputnikFragment.class,
			(Provider) sputnikFragmentSubcomponentFactoryProvider)
	      .put(
		      ProfileFragment.class,
		      (Provider) profileFragmentSubcomponentFactoryProvider)
		  .put(
		      SelectPortraitDialogFragment.class,
		      (Provider) selectPortraitDialogFragmentSubcomponentFactoryProvider)
		  .put(
		      EmporiumPurchaseDialogFragment.class,
		      (Provider) emporiumPurchaseDialogFragmentSubcomponentFactoryProvider)
		  .put(
		      CardFragment.class,
		      (Provider) cardFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Built anew per call from the thirteen-entry map; injection of an unlisted class throws.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The seven assignments can be in any order, since each anonymous provider reads nothing until
     * get() is called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ProfileActivity activity) {
      this.emporiumFragmentSubcomponentFactoryProvider =
		  new Provider<ProfileFragmentBuildersModule_ContributeEmporiumFragment.EmporiumFragmentSubcomponent.Factory>() {
			@Override
			public ProfileFragmentBuildersModule_ContributeEmporiumFragment.EmporiumFragmentSubcomponent.Factory
				get() {
			  return new EmporiumFragmentSubcomponentFactory();
			}
		  };
      this.challengeFragmentSubcomponentFactoryProvider =
	    new Provider<ProfileFragmentBuildersModule_ContributeChallengeFragment.ChallengeFragmentSubcomponent.Factory>() {
	      @Override
	      public ProfileFragmentBuildersModule_ContributeChallengeFragment.ChallengeFragmentSubcomponent.Factory
	          get() {
	        return new ChallengeFragmentSubcomponentFactory();
	      }
	    };
	  this.sputnikFragmentSubcomponentFactoryProvider =
		new Provider<ProfileFragmentBuildersModule_ContributeSputnikFragment.SputnikFragmentSubcomponent.Factory>() {
		  @Override
		  public ProfileFragmentBuildersModule_ContributeSputnikFragment.SputnikFragmentSubcomponent.Factory
		      get() {
		    return new SputnikFragmentSubcomponentFactory();
		  }
		};
      this.profileFragmentSubcomponentFactoryProvider =
	    new Provider<ProfileFragmentBuildersModule_ContributeProfileFragment.ProfileFragmentSubcomponent.Factory>() {
	      @Override
	      public ProfileFragmentBuildersModule_ContributeProfileFragment.ProfileFragmentSubcomponent.Factory
	          get() {
	        return new ProfileFragmentSubcomponentFactory();
	      }
	    };
	  this.selectPortraitDialogFragmentSubcomponentFactoryProvider =
	    new Provider<ProfileFragmentBuildersModule_ContributeSelectPortraitDialogFragment.SelectPortraitDialogFragmentSubcomponent.Factory>() {
	      @Override
	      public ProfileFragmentBuildersModule_ContributeSelectPortraitDialogFragment.SelectPortraitDialogFragmentSubcomponent.Factory
	          get() {
	        return new SelectPortraitDialogFragmentSubcomponentFactory();
	      }
	    };
	  this.emporiumPurchaseDialogFragmentSubcomponentFactoryProvider =
		new Provider<ProfileFragmentBuildersModule_ContributeEmporiumPurchaseDialogFragment.EmporiumPurchaseDialogFragmentSubcomponent.Factory>() {
		  @Override
		  public ProfileFragmentBuildersModule_ContributeEmporiumPurchaseDialogFragment.EmporiumPurchaseDialogFragmentSubcomponent.Factory
		      get() {
		    return new EmporiumPurchaseDialogFragmentSubcomponentFactory();
		  }
		};
	  this.cardFragmentSubcomponentFactoryProvider =
	    new Provider<ProfileFragmentBuildersModule_ContributeCardFragment.CardFragmentSubcomponent.Factory>() {
	      @Override
	      public ProfileFragmentBuildersModule_ContributeCardFragment.CardFragmentSubcomponent.Factory
	          get() {
	        return new CardFragmentSubcomponentFactory();
	      }
	    };
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    /**
     * Only the dispatching injector is set. The activity takes no other dependency from the graph,
     * and its fragments reach theirs through this injector's map.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      ProfileActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

	/**
	 * Rejects null, then builds a new subcomponent per card fragment.
	 */
	private final class CardFragmentSubcomponentFactory
		implements ProfileFragmentBuildersModule_ContributeCardFragment.CardFragmentSubcomponent.Factory {
	  @Override
	  public ProfileFragmentBuildersModule_ContributeCardFragment.CardFragmentSubcomponent
		  create(CardFragment fragment) {
		Preconditions.checkNotNull(fragment);
		return new CardFragmentSubcomponentImpl(fragment);
	  }
	}
	
	/**
	 * Stateless; only a view-model factory is injected.
	 */
	private final class CardFragmentSubcomponentImpl
		implements ProfileFragmentBuildersModule_ContributeCardFragment.CardFragmentSubcomponent {
	  private CardFragmentSubcomponentImpl(CardFragment fragment) {}

	  @Override
	  public void inject(CardFragment fragment) {
	    injectCardFragment(fragment);
	  }

	  /**
	   * A fresh SelneraViewModelFactory is built for each card fragment injected.
	   */
	  private CardFragment injectCardFragment(CardFragment instance) {
		CardFragment_MembersInjector.injectViewModelFactory(instance, getSelneraViewModelFactory());
		return instance;
	  }
	}
	
	/**
	 * Rejects a null dialog fragment with a NullPointerException before building its subcomponent.
	 */
	private final class EmporiumPurchaseDialogFragmentSubcomponentFactory
		implements ProfileFragmentBuildersModule_ContributeEmporiumPurchaseDialogFragment.EmporiumPurchaseDialogFragmentSubcomponent.Factory {
		@Override
		public ProfileFragmentBuildersModule_ContributeEmporiumPurchaseDialogFragment.EmporiumPurchaseDialogFragmentSubcomponent
		  create(EmporiumPurchaseDialogFragment fragment) {
		  Preconditions.checkNotNull(fragment);
		  return new EmporiumPurchaseDialogFragmentSubcomponentImpl(fragment);
		}
	}

	/**
	 * Stateless; draws only on the root's memoized providers.
	 */
	private final class EmporiumPurchaseDialogFragmentSubcomponentImpl
		implements ProfileFragmentBuildersModule_ContributeEmporiumPurchaseDialogFragment.EmporiumPurchaseDialogFragmentSubcomponent {
		private EmporiumPurchaseDialogFragmentSubcomponentImpl(EmporiumPurchaseDialogFragment fragment) {}

		@Override
		public void inject(EmporiumPurchaseDialogFragment fragment) {
		  injectEmporiumPurchaseDialogFragment(fragment);
		}

		/**
		 * Takes no view-model factory, unlike its sibling fragments; it gets the shared
		 * preferences and the same Gson instance handed to Retrofit.
		 */
		private EmporiumPurchaseDialogFragment injectEmporiumPurchaseDialogFragment(EmporiumPurchaseDialogFragment instance) {
		  EmporiumPurchaseDialogFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
		  EmporiumPurchaseDialogFragment_MembersInjector.injectGson(instance, provideGsonProvider.get());
		 
		  return instance;
		}
	}
	
	/**
	 * Rejects null, then builds a new subcomponent per dialog.
	 */
	private final class SelectPortraitDialogFragmentSubcomponentFactory
		implements ProfileFragmentBuildersModule_ContributeSelectPortraitDialogFragment.SelectPortraitDialogFragmentSubcomponent.Factory {
	 	@Override
		public ProfileFragmentBuildersModule_ContributeSelectPortraitDialogFragment.SelectPortraitDialogFragmentSubcomponent
		  create(SelectPortraitDialogFragment fragment) {
	       Preconditions.checkNotNull(fragment);
	       return new SelectPortraitDialogFragmentSubcomponentImpl(fragment);
		}	
	}

	/**
	 * Stateless; it reads the root's session manager and builds a view-model factory.
	 */
	private final class SelectPortraitDialogFragmentSubcomponentImpl
		implements ProfileFragmentBuildersModule_ContributeSelectPortraitDialogFragment.SelectPortraitDialogFragmentSubcomponent {
	  private SelectPortraitDialogFragmentSubcomponentImpl(SelectPortraitDialogFragment fragment) {}

	  @Override
	  public void inject(SelectPortraitDialogFragment fragment) {
		injectSelectPortraitDialogFragment(fragment);
	  }

	  /**
	   * The order of the two setters is free: neither value depends on the other.
	   */
	  private SelectPortraitDialogFragment injectSelectPortraitDialogFragment(SelectPortraitDialogFragment instance) {
	    SelectPortraitDialogFragment_MembersInjector.injectUserSessionManager(instance, userSessionManagerProvider.get());
		SelectPortraitDialogFragment_MembersInjector.injectViewModelFactory(instance, getSelneraViewModelFactory());
		
		return instance;
	  }
	}
	
	/**
	 * Null fragments fail fast; each valid call builds a new subcomponent.
	 */
	private final class EmporiumFragmentSubcomponentFactory
	    implements ProfileFragmentBuildersModule_ContributeEmporiumFragment.EmporiumFragmentSubcomponent.Factory {
  	  @Override
	  public ProfileFragmentBuildersModule_ContributeEmporiumFragment.EmporiumFragmentSubcomponent
	      create(EmporiumFragment fragment) {
	    Preconditions.checkNotNull(fragment);
	    return new EmporiumFragmentSubcomponentImpl(fragment);
	  }
	}  	

	/**
	 * Stateless, like the other fragment subcomponents under the profile activity.
	 */
	private final class EmporiumFragmentSubcomponentImpl
		implements ProfileFragmentBuildersModule_ContributeEmporiumFragment.EmporiumFragmentSubcomponent {
	  private EmporiumFragmentSubcomponentImpl(EmporiumFragment fragment) {}

	  @Override
	  public void inject(EmporiumFragment fragment) {
		injectEmporiumFragment(fragment);
      }

	  /**
	   * Six members, the widest fragment injection here: a fresh view-model factory plus the
	   * shared BillingManager, UserSessionManager, preferences and both analytics objects.
	   */
	  private EmporiumFragment injectEmporiumFragment(EmporiumFragment instance) {
	    EmporiumFragment_MembersInjector.injectViewModelFactory(instance, getSelneraViewModelFactory());
	    EmporiumFragment_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
		EmporiumFragment_MembersInjector.injectUserSessionManager(instance, userSessionManagerProvider.get());
	    EmporiumFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
	    EmporiumFragment_MembersInjector.injectAppEventsLogger(instance, providesAppEventsLoggerProvider.get());
	    EmporiumFragment_MembersInjector.injectFirebaseAnalytics(instance, providesFirebaseAnalyticsProvider.get());
	    return instance;
	  }	
    }	
  
    /**
     * Null check then a new subcomponent per call.
     */
    private final class ChallengeFragmentSubcomponentFactory
	  implements ProfileFragmentBuildersModule_ContributeChallengeFragment.ChallengeFragmentSubcomponent.Factory {
		@Override
	    public ProfileFragmentBuildersModule_ContributeChallengeFragment.ChallengeFragmentSubcomponent
		    create(ChallengeFragment fragment) {
		  Preconditions.checkNotNull(fragment);
          return new ChallengeFragmentSubcomponentImpl(fragment);
		}
	}
	  
	/**
	 * Stateless; injects from root fields only.
	 */
	private final class ChallengeFragmentSubcomponentImpl
		implements ProfileFragmentBuildersModule_ContributeChallengeFragment.ChallengeFragmentSubcomponent {
	  private ChallengeFragmentSubcomponentImpl(ChallengeFragment fragment) {}

	  @Override
	  public void inject(ChallengeFragment fragment) {
		injectChallengeFragment(fragment);
	  }

	  /**
	   * Gets a new view-model factory and the shared preferences.
	   */
	  private ChallengeFragment injectChallengeFragment(ChallengeFragment instance) {
	    ChallengeFragment_MembersInjector.injectViewModelFactory(instance, getSelneraViewModelFactory());
		ChallengeFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
	    return instance;
	  }
	}

  	/**
  	 * Null check then a new subcomponent per call.
  	 */
  	private final class SputnikFragmentSubcomponentFactory
	  implements ProfileFragmentBuildersModule_ContributeSputnikFragment.SputnikFragmentSubcomponent.Factory {
	  @Override
	  public ProfileFragmentBuildersModule_ContributeSputnikFragment.SputnikFragmentSubcomponent
		  create(SputnikFragment fragment) {
		Preconditions.checkNotNull(fragment);
	    return new SputnikFragmentSubcomponentImpl(fragment);
	  }
	}
		
	/**
	 * Stateless; injects from root fields only.
	 */
	private final class SputnikFragmentSubcomponentImpl
		implements ProfileFragmentBuildersModule_ContributeSputnikFragment.SputnikFragmentSubcomponent {
	  private SputnikFragmentSubcomponentImpl(SputnikFragment fragment) {}

	  @Override
	  public void inject(SputnikFragment fragment) {
		injectSputnikFragment(fragment);
      }

	  /**
	   * Same two members as the challenge fragment: a fresh view-model factory and the shared
	   * preferences.
	   */
	  private SputnikFragment injectSputnikFragment(SputnikFragment instance) {
	    SputnikFragment_MembersInjector.injectViewModelFactory(instance, getSelneraViewModelFactory());
	    SputnikFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
	    return instance;
	  }	
    }
		
	/**
	 * Null check then a new subcomponent per call.
	 */
	private final class ProfileFragmentSubcomponentFactory
		implements ProfileFragmentBuildersModule_ContributeProfileFragment.ProfileFragmentSubcomponent.Factory {
  	  @Override
	  public ProfileFragmentBuildersModule_ContributeProfileFragment.ProfileFragmentSubcomponent
	      create(ProfileFragment fragment) {
	    Preconditions.checkNotNull(fragment);
	    return new ProfileFragmentSubcomponentImpl(fragment);
	  }
	}  	

	/**
	 * Stateless; injects from root fields only.
	 */
	private final class ProfileFragmentSubcomponentImpl
		implements ProfileFragmentBuildersModule_ContributeProfileFragment.ProfileFragmentSubcomponent {
	  private ProfileFragmentSubcomponentImpl(ProfileFragment fragment) {}

	  @Override
	  public void inject(ProfileFragment fragment) {
		injectProfileFragment(fragment);
      }

	  /**
	   * Five members: a new view-model factory plus the shared session manager, preferences,
	   * events logger and analytics.
	   */
	  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
	    ProfileFragment_MembersInjector.injectViewModelFactory(instance, getSelneraViewModelFactory());
	    ProfileFragment_MembersInjector.injectUserSessionManager(instance, userSessionManagerProvider.get());
	    ProfileFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
	    ProfileFragment_MembersInjector.injectAppEventsLogger(instance, providesAppEventsLoggerProvider.get());
	    ProfileFragment_MembersInjector.injectFirebaseAnalytics(instance, providesFirebaseAnalyticsProvider.get());
	    return instance;
      }	
    }	
  }

  /**
   * Rejects a null activity with a NullPointerException, otherwise builds a new subcomponent.
   */
  private final class AuthenticationActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeAuthenticationActivity.AuthenticationActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeAuthenticationActivity.AuthenticationActivitySubcomponent create(AuthenticationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AuthenticationActivitySubcomponentImpl(activity);
    }
  }

  /**
   * One per AuthenticationActivity instance; it adds the register and log-in fragment providers.
   */
  private final class AuthenticationActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeAuthenticationActivity.AuthenticationActivitySubcomponent {
    private Provider<AuthenticationFragmentBuildersModule_ContributeRegisterFragment.RegisterFragmentSubcomponent.Factory>
        registerFragmentSubcomponentFactoryProvider;

    private Provider<AuthenticationFragmentBuildersModule_ContributeLogInFragment.LogInFragmentSubcomponent.Factory>
        logInFragmentSubcomponentFactoryProvider;

    private AuthenticationActivitySubcomponentImpl(AuthenticationActivity activity) {
      initialize(activity);
    }

    /**
     * Eight entries: the root's six plus RegisterFragment and LogInFragment.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(8)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(
              OnboardingActivity.class,
              (Provider) onboardingActivitySubcomponentFactoryProvider)
          .put(
              AuthenticationActivity.class,
              (Provider) authenticationActivitySubcomponentFactoryProvider)
          .put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider)
          .put(CameraActivity.class, (Provider) cameraActivitySubcomponentFactoryProvider)
          .put(
              FileDownloadService.class,
              (Provider) fileDownloadServiceSubcomponentFactoryProvider)
          .put(
              RegisterFragment.class,
              (Provider) registerFragmentSubcomponentFactoryProvider)
          .put(LogInFragment.class, (Provider) logInFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Rebuilt per call from the eight-entry map.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AuthenticationActivity activity) {
      this.registerFragmentSubcomponentFactoryProvider =
          new Provider<AuthenticationFragmentBuildersModule_ContributeRegisterFragment.RegisterFragmentSubcomponent.Factory>() {
            @Override
            public AuthenticationFragmentBuildersModule_ContributeRegisterFragment
                    .RegisterFragmentSubcomponent.Factory
                get() {
              return new RegisterFragmentSubcomponentFactory();
            }
          };
      this.logInFragmentSubcomponentFactoryProvider =
          new Provider<AuthenticationFragmentBuildersModule_ContributeLogInFragment.LogInFragmentSubcomponent.Factory>() {
            @Override
            public AuthenticationFragmentBuildersModule_ContributeLogInFragment
                    .LogInFragmentSubcomponent.Factory
                get() {
              return new LogInFragmentSubcomponentFactory();
            }
          };
    }

    @Override
    public void inject(AuthenticationActivity activity) {
      injectAuthenticationActivity(activity);
    }

    /**
     * Only the dispatching injector is set; the two fragments get their dependencies through its
     * map.
     */
    private AuthenticationActivity injectAuthenticationActivity(AuthenticationActivity instance) {
      AuthenticationActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Null check then a new subcomponent per register fragment.
     */
    private final class RegisterFragmentSubcomponentFactory
        implements AuthenticationFragmentBuildersModule_ContributeRegisterFragment.RegisterFragmentSubcomponent.Factory {
      @Override
      public AuthenticationFragmentBuildersModule_ContributeRegisterFragment
              .RegisterFragmentSubcomponent
          create(RegisterFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RegisterFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless; injects from root fields only.
     */
    private final class RegisterFragmentSubcomponentImpl
        implements AuthenticationFragmentBuildersModule_ContributeRegisterFragment.RegisterFragmentSubcomponent {
      private RegisterFragmentSubcomponentImpl(RegisterFragment fragment) {}

      @Override
      public void inject(RegisterFragment fragment) {
        injectRegisterFragment(fragment);
      }

      /**
       * Gets a fresh view-model factory plus both analytics objects, whereas the log-in fragment
       * receives only FirebaseAnalytics.
       */
      private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
    	RegisterFragment_MembersInjector.injectViewModelFactory(instance, getSelneraViewModelFactory());	
        RegisterFragment_MembersInjector.injectAppEventsLogger(instance, providesAppEventsLoggerProvider.get());
        RegisterFragment_MembersInjector.injectFirebaseAnalytics(instance, providesFirebaseAnalyticsProvider.get());
        return instance;
      }
    }

    /**
     * Null check then a new subcomponent per log-in fragment.
     */
    private final class LogInFragmentSubcomponentFactory
        implements AuthenticationFragmentBuildersModule_ContributeLogInFragment.LogInFragmentSubcomponent.Factory {
      @Override
      public AuthenticationFragmentBuildersModule_ContributeLogInFragment
              .LogInFragmentSubcomponent
          create(LogInFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LogInFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless; injects from root fields only.
     */
    private final class LogInFragmentSubcomponentImpl
        implements AuthenticationFragmentBuildersModule_ContributeLogInFragment.LogInFragmentSubcomponent {
      private LogInFragmentSubcomponentImpl(LogInFragment fragment) {}

      @Override
      public void inject(LogInFragment fragment) {
        injectLogInFragment(fragment);
      }

      /**
       * Two members only: a new view-model factory and the shared FirebaseAnalytics.
       */
      private LogInFragment injectLogInFragment(LogInFragment instance) {
        LogInFragment_MembersInjector.injectViewModelFactory(instance, getSelneraViewModelFactory());  	
        LogInFragment_MembersInjector.injectFirebaseAnalytics(instance, providesFirebaseAnalyticsProvider.get());
        return instance;
      }
    }
  }

  /**
   * Rejects a null activity with a NullPointerException, otherwise builds a new subcomponent.
   */
  private final class OnboardingActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent create(OnboardingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OnboardingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * One per OnboardingActivity instance; it adds providers for three onboarding fragments.
   */
  private final class OnboardingActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent {
    private Provider<OnboardingFragmentBuildersModule_ContributeLoadingFragment.LoadingFragmentSubcomponent.Factory>
        loadingFragmentSubcomponentFactoryProvider;

    private Provider<OnboardingFragmentBuildersModule_ContributeBetaKeyFragment.BetaKeyFragmentSubcomponent.Factory>
        betaKeyFragmentSubcomponentFactoryProvider;

    private Provider<OnboardingFragmentBuildersModule_ContributeOnboardingVideoFragment.OnboardingVideoFragmentSubcomponent.Factory>
        onboardingVideoFragmentSubcomponentFactoryProvider;

    private OnboardingActivitySubcomponentImpl(OnboardingActivity activity) {
      initialize(activity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Nine entries: the root's six plus BetaKeyFragment, LoadingFragment and
      // OnboardingVideoFragment.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(9)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(
              OnboardingActivity.class,
              (Provider) onboardingActivitySubcomponentFactoryProvider)
          .put(
              AuthenticationActivity.class,
              (Provider) authenticationActivitySubcomponentFactoryProvider)
          .put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider)
          .put(CameraActivity.class, (Provider) cameraActivitySubcomponentFactoryProvider)
          .put(
              FileDownloadService.class,
              (Provider) fileDownloadServiceSubcomponentFactoryProvider)
          .put(
              BetaKeyFragment.class, (Provider) betaKeyFragmentSubcomponentFactoryProvider)
          .put(LoadingFragment.class, (Provider) loadingFragmentSubcomponentFactoryProvider)
          .put(
              OnboardingVideoFragment.class,
              (Provider) onboardingVideoFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Rebuilt per call from the nine-entry map.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The three assignments capture nothing and may appear in any order.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final OnboardingActivity activity) {
      this.betaKeyFragmentSubcomponentFactoryProvider =
          new Provider<OnboardingFragmentBuildersModule_ContributeBetaKeyFragment.BetaKeyFragmentSubcomponent.Factory>() {
            @Override
            public OnboardingFragmentBuildersModule_ContributeBetaKeyFragment
                    .BetaKeyFragmentSubcomponent.Factory
                get() {
              return new BetaKeyFragmentSubcomponentFactory();
            }
          };
      this.loadingFragmentSubcomponentFactoryProvider =
          new Provider<OnboardingFragmentBuildersModule_ContributeLoadingFragment.LoadingFragmentSubcomponent.Factory>() {
            @Override
            public OnboardingFragmentBuildersModule_ContributeLoadingFragment
                    .LoadingFragmentSubcomponent.Factory
                get() {
              return new LoadingFragmentSubcomponentFactory();
            }
          };
      this.onboardingVideoFragmentSubcomponentFactoryProvider =
          new Provider<OnboardingFragmentBuildersModule_ContributeOnboardingVideoFragment.OnboardingVideoFragmentSubcomponent.Factory>() {
            @Override
            public OnboardingFragmentBuildersModule_ContributeOnboardingVideoFragment
                    .OnboardingVideoFragmentSubcomponent.Factory
                get() {
              return new OnboardingVideoFragmentSubcomponentFactory();
            }
          };
    }

    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }

    /**
     * Sets the dispatching injector and the shared ArManager, the same one the camera screens
     * receive.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      OnboardingActivity_MembersInjector.injectArManager(instance, arManagerProvider.get());
      return instance;
    }

    /**
     * Null check then a new subcomponent per loading fragment.
     */
    private final class LoadingFragmentSubcomponentFactory
        implements OnboardingFragmentBuildersModule_ContributeLoadingFragment.LoadingFragmentSubcomponent.Factory {
      @Override
      public OnboardingFragmentBuildersModule_ContributeLoadingFragment
              .LoadingFragmentSubcomponent
          create(LoadingFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LoadingFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless; injects from root fields only.
     */
    private final class LoadingFragmentSubcomponentImpl
        implements OnboardingFragmentBuildersModule_ContributeLoadingFragment.LoadingFragmentSubcomponent {
      private LoadingFragmentSubcomponentImpl(LoadingFragment fragment) {}

      @Override
      public void inject(LoadingFragment fragment) {
        injectLoadingFragment(fragment);
      }

      /**
       * Gets a fresh view-model factory and the shared preferences.
       */
      private LoadingFragment injectLoadingFragment(LoadingFragment instance) {
        LoadingFragment_MembersInjector.injectViewModelFactory(instance, getSelneraViewModelFactory());  	
		LoadingFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
        return instance;
      }
    }

    /**
     * Null check then a new subcomponent per beta-key fragment.
     */
    private final class BetaKeyFragmentSubcomponentFactory
        implements OnboardingFragmentBuildersModule_ContributeBetaKeyFragment.BetaKeyFragmentSubcomponent.Factory {
      @Override
      public OnboardingFragmentBuildersModule_ContributeBetaKeyFragment
              .BetaKeyFragmentSubcomponent
          create(BetaKeyFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new BetaKeyFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless and empty.
     */
    private final class BetaKeyFragmentSubcomponentImpl
        implements OnboardingFragmentBuildersModule_ContributeBetaKeyFragment.BetaKeyFragmentSubcomponent {
      private BetaKeyFragmentSubcomponentImpl(BetaKeyFragment fragment) {}

      /**
       * Sets no members: BetaKeyFragment receives nothing from the graph, yet its map entry still
       * lets the dispatching lookup succeed rather than throw.
       */
      @Override
      public void inject(BetaKeyFragment fragment) {}
    }

    /**
     * Null check then a new subcomponent per onboarding video fragment.
     */
    private final class OnboardingVideoFragmentSubcomponentFactory
        implements OnboardingFragmentBuildersModule_ContributeOnboardingVideoFragment.OnboardingVideoFragmentSubcomponent.Factory {
      @Override
      public OnboardingFragmentBuildersModule_ContributeOnboardingVideoFragment
              .OnboardingVideoFragmentSubcomponent
          create(OnboardingVideoFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OnboardingVideoFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless; injects from root fields only.
     */
    private final class OnboardingVideoFragmentSubcomponentImpl
        implements OnboardingFragmentBuildersModule_ContributeOnboardingVideoFragment.OnboardingVideoFragmentSubcomponent {
      private OnboardingVideoFragmentSubcomponentImpl(OnboardingVideoFragment fragment) {}

      @Override
      public void inject(OnboardingVideoFragment fragment) {
        injectOnboardingVideoFragment(fragment);
      }

      /**
       * Only the shared AppEventsLogger is set; this fragment gets no view-model factory.
       */
      private OnboardingVideoFragment injectOnboardingVideoFragment(
          OnboardingVideoFragment instance) {
        OnboardingVideoFragment_MembersInjector.injectAppEventsLogger(
            instance, providesAppEventsLoggerProvider.get());
        return instance;
      }
    }
  }

  /**
   * Rejects a null activity with a NullPointerException, otherwise builds a new subcomponent.
   */
  private final class MainActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  /**
   * One per MainActivity instance; it adds providers for four fragment types.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent {
    private Provider<MainFragmentBuildersModule_ContributeContentFragment.ContentFragmentSubcomponent.Factory>
        contentFragmentSubcomponentFactoryProvider;

    private Provider<MainFragmentBuildersModule_ContributeTocFragment.TocFragmentSubcomponent.Factory>
        tocFragmentSubcomponentFactoryProvider;

    private Provider<MainFragmentBuildersModule_ContributeReaderFragment.ReaderFragmentSubcomponent.Factory>
        readerFragmentSubcomponentFactoryProvider;

    private Provider<MainFragmentBuildersModule_ContributeRewardFragment.RewardFragmentSubcomponent.Factory>
        rewardFragmentSubcomponentFactoryProvider;

    private MainActivitySubcomponentImpl(MainActivity activity) {
      initialize(activity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Ten entries: the root's six plus the content, table-of-contents, reader and reward
      // fragments.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(10)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(
              OnboardingActivity.class,
              (Provider) onboardingActivitySubcomponentFactoryProvider)
          .put(
              AuthenticationActivity.class,
              (Provider) authenticationActivitySubcomponentFactoryProvider)
          .put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider)
          .put(CameraActivity.class, (Provider) cameraActivitySubcomponentFactoryProvider)
          .put(
              FileDownloadService.class,
              (Provider) fileDownloadServiceSubcomponentFactoryProvider)
          .put(
              ContentFragment.class, (Provider) contentFragmentSubcomponentFactoryProvider)
          .put(TocFragment.class, (Provider) tocFragmentSubcomponentFactoryProvider)
          .put(ReaderFragment.class, (Provider) readerFragmentSubcomponentFactoryProvider)
          .put(RewardFragment.class, (Provider) rewardFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Rebuilt per call from the ten-entry map.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The four fragment factory providers capture nothing, so their order here is free.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity activity) {
      this.contentFragmentSubcomponentFactoryProvider =
          new Provider<MainFragmentBuildersModule_ContributeContentFragment.ContentFragmentSubcomponent.Factory>() {
            @Override
            public MainFragmentBuildersModule_ContributeContentFragment
                    .ContentFragmentSubcomponent.Factory
                get() {
              return new ContentFragmentSubcomponentFactory();
            }
          };
      this.tocFragmentSubcomponentFactoryProvider =
          new Provider<MainFragmentBuildersModule_ContributeTocFragment.TocFragmentSubcomponent.Factory>() {
            @Override
            public MainFragmentBuildersModule_ContributeTocFragment
                    .TocFragmentSubcomponent.Factory
                get() {
              return new TocFragmentSubcomponentFactory();
            }
          };
      this.readerFragmentSubcomponentFactoryProvider =
          new Provider<MainFragmentBuildersModule_ContributeReaderFragment.ReaderFragmentSubcomponent.Factory>() {
            @Override
            public MainFragmentBuildersModule_ContributeReaderFragment
                    .ReaderFragmentSubcomponent.Factory
                get() {
              return new ReaderFragmentSubcomponentFactory();
            }
          };
      this.rewardFragmentSubcomponentFactoryProvider =
          new Provider<MainFragmentBuildersModule_ContributeRewardFragment.RewardFragmentSubcomponent.Factory>() {
            @Override
            public MainFragmentBuildersModule_ContributeRewardFragment
                    .RewardFragmentSubcomponent.Factory
                get() {
              return new RewardFragmentSubcomponentFactory();
            }
          };
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets the dispatching injector and the shared AppEventsLogger.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      MainActivity_MembersInjector.injectAppEventsLogger(
          instance, providesAppEventsLoggerProvider.get());
      return instance;
    }

    /**
     * Null check then a new subcomponent per content fragment.
     */
    private final class ContentFragmentSubcomponentFactory
        implements MainFragmentBuildersModule_ContributeContentFragment.ContentFragmentSubcomponent.Factory {
      @Override
      public MainFragmentBuildersModule_ContributeContentFragment
              .ContentFragmentSubcomponent
          create(ContentFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ContentFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless; injects from root fields only.
     */
    private final class ContentFragmentSubcomponentImpl
        implements MainFragmentBuildersModule_ContributeContentFragment.ContentFragmentSubcomponent {
      private ContentFragmentSubcomponentImpl(ContentFragment fragment) {}

      @Override
      public void inject(ContentFragment fragment) {
        injectContentFragment(fragment);
      }

      /**
       * Three members: a new view-model factory, the shared preferences and the memoized
       * ArCoreApk.
       */
      private ContentFragment injectContentFragment(ContentFragment instance) {
        ContentFragment_MembersInjector.injectViewModelFactory(
            instance, getSelneraViewModelFactory());
        ContentFragment_MembersInjector.injectSharedPreferences(
            instance, provideSharedPreferencesProvider.get());
        ContentFragment_MembersInjector.injectArCoreApk(instance, providesArCoreApkProvider.get());
        return instance;
      }
    }

    /**
     * Null check then a new subcomponent per table-of-contents fragment.
     */
    private final class TocFragmentSubcomponentFactory
        implements MainFragmentBuildersModule_ContributeTocFragment.TocFragmentSubcomponent.Factory {
      @Override
      public MainFragmentBuildersModule_ContributeTocFragment.TocFragmentSubcomponent create(
          TocFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TocFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless; injects from root fields only.
     */
    private final class TocFragmentSubcomponentImpl
        implements MainFragmentBuildersModule_ContributeTocFragment.TocFragmentSubcomponent {
      private TocFragmentSubcomponentImpl(TocFragment fragment) {}

      @Override
      public void inject(TocFragment fragment) {
        injectTocFragment(fragment);
      }

      /**
       * Gets a fresh view-model factory and both session managers, which wrap the same
       * preferences.
       */
      private TocFragment injectTocFragment(TocFragment instance) {
        TocFragment_MembersInjector.injectViewModelFactory(instance, getSelneraViewModelFactory());
        TocFragment_MembersInjector.injectAppSessionManager(
            instance, appSessionManagerProvider.get());
        TocFragment_MembersInjector.injectUserSessionManager(
            instance, userSessionManagerProvider.get());
        return instance;
      }
    }

    /**
     * Null check then a new subcomponent per reader fragment.
     */
    private final class ReaderFragmentSubcomponentFactory
        implements MainFragmentBuildersModule_ContributeReaderFragment.ReaderFragmentSubcomponent.Factory {
      @Override
      public MainFragmentBuildersModule_ContributeReaderFragment.ReaderFragmentSubcomponent create(
          ReaderFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ReaderFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless; injects from root fields only.
     */
    private final class ReaderFragmentSubcomponentImpl
        implements MainFragmentBuildersModule_ContributeReaderFragment.ReaderFragmentSubcomponent {
      private ReaderFragmentSubcomponentImpl(ReaderFragment fragment) {}

      @Override
      public void inject(ReaderFragment fragment) {
        injectReaderFragment(fragment);
      }

      /**
       * Five members: a new view-model factory, the shared AppSessionManager and preferences, and
       * both analytics objects.
       */
      private ReaderFragment injectReaderFragment(ReaderFragment instance) {
        ReaderFragment_MembersInjector.injectViewModelFactory(instance, getSelneraViewModelFactory());
        ReaderFragment_MembersInjector.injectAppSessionManager(
            instance, appSessionManagerProvider.get());
        ReaderFragment_MembersInjector.injectSharedPreferences(
            instance, provideSharedPreferencesProvider.get());
        ReaderFragment_MembersInjector.injectAppEventsLogger(
            instance, providesAppEventsLoggerProvider.get());
        ReaderFragment_MembersInjector.injectFirebaseAnalytics(
            instance, providesFirebaseAnalyticsProvider.get());
        return instance;
      }
    }

    /**
     * Null check then a new subcomponent per reward fragment.
     */
    private final class RewardFragmentSubcomponentFactory
        implements MainFragmentBuildersModule_ContributeRewardFragment.RewardFragmentSubcomponent.Factory {
      @Override
      public MainFragmentBuildersModule_ContributeRewardFragment.RewardFragmentSubcomponent
          create(RewardFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RewardFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Stateless; injects from root fields only.
     */
    private final class RewardFragmentSubcomponentImpl
        implements MainFragmentBuildersModule_ContributeRewardFragment.RewardFragmentSubcomponent {
      private RewardFragmentSubcomponentImpl(RewardFragment fragment) {}

      @Override
      public void inject(RewardFragment fragment) {
        injectRewardFragment(fragment);
      }

      /**
       * Only a freshly built view-model factory is set.
       */
      private RewardFragment injectRewardFragment(RewardFragment instance) {
        RewardFragment_MembersInjector.injectViewModelFactory(instance, getSelneraViewModelFactory());
        return instance;
      }
    }
  }

  /**
   * Rejects a null service with a NullPointerException before building its subcomponent.
   */
  private final class FileDownloadServiceSubcomponentFactory
      implements ActivityBuildersModule_ContributeFileDownloadService.FileDownloadServiceSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeFileDownloadService.FileDownloadServiceSubcomponent create(FileDownloadService service) {
      Preconditions.checkNotNull(service);
      return new FileDownloadServiceSubcomponentImpl(service);
    }
  }

  /**
   * One per FileDownloadService instance; it holds no providers and adds no map entries.
   */
  private final class FileDownloadServiceSubcomponentImpl
      implements ActivityBuildersModule_ContributeFileDownloadService.FileDownloadServiceSubcomponent {
    private FileDownloadServiceSubcomponentImpl(FileDownloadService service) {}

    @Override
    public void inject(FileDownloadService service) {
      injectFileDownloadService(service);
    }

    /**
     * Gets the shared LocalBroadcastManager and ContentFileDao; the DAO is the same object every
     * ContentRepository receives, since both come from one SelneraDb.
     */
    private FileDownloadService injectFileDownloadService(FileDownloadService instance) {
      FileDownloadService_MembersInjector.injectLocalBroadcastManager(
          instance, provideLocalBroadcastManagerProvider.get());
      FileDownloadService_MembersInjector.injectContentFileDao(
          instance, provideContentFileDaoProvider.get());
      return instance;
    }
  }

  /**
   * Mutable holder for the single required input; build() creates the three modules fresh on each
   * call.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    /**
     * Fails fast with a NullPointerException on null, so a null Application never reaches build().
     * Returns this for chaining.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Throws IllegalStateException if application(...) was never called. Each build() makes a
     * separate component with its own memoized objects, so two components would not share a
     * database, Gson or session managers.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(
          new AppModule(), new DatabaseModule(), new NetworkModule(), application);
    }
    }
}
