/*
 * Stand-in for the Pangle (CSJ) SDK's DislikeInfo (the dislike reasons of a served ad).
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();
}
