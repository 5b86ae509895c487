/*
 * Fills the two service fields of a TermsFragment from providers handed in at construction. The
 * constructor and create only keep the providers and never call them. Each injectMembers call asks
 * each provider for a value and passes it to a static setter that writes the fragment's field
 * directly. Because the setters take the fragment as an argument, they can also be used alone with
 * ready-made services.
 */
package com.torsarel.precheck.steps.terms;

import com.torsarel.precheck.checks.services.PrecheckCreationService;
import com.torsarel.precheck.checks.services.PrecheckService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsFragment_MembersInjector implements MembersInjector<TermsFragment> {
  private final Provider<PrecheckCreationService> precheckCreationServiceProvider;

  private final Provider<PrecheckService> precheckServiceProvider;

  public TermsFragment_MembersInjector(
      Provider<PrecheckCreationService> precheckCreationServiceProvider,
      Provider<PrecheckService> precheckServiceProvider) {
    this.precheckCreationServiceProvider = precheckCreationServiceProvider;
    this.precheckServiceProvider = precheckServiceProvider;
  }

  public static MembersInjector<TermsFragment> create(
      Provider<PrecheckCreationService> precheckCreationServiceProvider,
      Provider<PrecheckService> precheckServiceProvider) {
    return new TermsFragment_MembersInjector(precheckCreationServiceProvider, precheckServiceProvider);
  }

  /**
   * The creation service is resolved and set before the other service. If a provider's get throws,
   * any field already set keeps its new value and the remaining one is left unassigned.
   */
  @Override
  public void injectMembers(TermsFragment instance) {
    injectPrecheckCreationService(instance, precheckCreationServiceProvider.get());
    injectPrecheckService(instance, precheckServiceProvider.get());
  }

  public static void injectPrecheckCreationService(TermsFragment instance,
      PrecheckCreationService precheckCreationService) {
    instance.precheckCreationService = precheckCreationService;
  }

  public static void injectPrecheckService(TermsFragment instance,
      PrecheckService precheckService) {
    instance.precheckService = precheckService;
  }
}
