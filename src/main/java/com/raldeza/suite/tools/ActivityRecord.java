/*
 * Per-class activity entry: the live hosts, plus a count that is kept separately from the list's
 * size.
 */
package com.raldeza.suite.tools;

import com.raldeza.suite.base.lifecycle.ActivityHost;

import java.util.ArrayList;
import java.util.List;

public final class ActivityRecord {
    public final List<ActivityHost> entries = new ArrayList<ActivityHost>();
    public int count = 0;
}
