/* Stand-in for the reward a reward video grants (Xiaomi's SDK is not available from a registry). */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
