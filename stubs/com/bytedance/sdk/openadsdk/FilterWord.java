/*
 * Stand-in for the Pangle (CSJ) SDK's FilterWord (one dislike reason, possibly with sub-reasons).
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface FilterWord {
    String getName();

    boolean hasSecondOptions();

    List<FilterWord> getOptions();
}
