package cz.garrimex.hry.seldarel;

/**
 * Injects the rewards hub; BaseSeldaRelFragment casts its component to this type on the first
 * attach.
 */
public interface RewardsFragmentInjector {
    void injectRewardsFragment(RewardsFragment fragment);
}
