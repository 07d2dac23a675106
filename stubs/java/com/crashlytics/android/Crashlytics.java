/*
 * Stand-in for Crashlytics' Crashlytics kit: the group of its core (crash reports) and Answers
 * (events), which Fabric.with registers with it. It keeps them in memory and sends nothing.
 */
package com.crashlytics.android;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import io.fabric.sdk.android.Kit;
import io.fabric.sdk.android.KitGroup;

public class Crashlytics extends Kit implements KitGroup {

    public final Answers answers;
    public final CrashlyticsCore core;
    private final Collection<? extends Kit> kits;

    Crashlytics(Answers answers, CrashlyticsCore core) {
        this.answers = answers;
        this.core = core;
        // Only Answers and the core here; the Crashlytics kit's own group also holds Beta.
        kits = Collections.unmodifiableCollection(Arrays.asList(answers, core));
    }

    @Override
    public Collection<? extends Kit> getKits() {
        return kits;
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        /** Without a core given, a default (enabled) one is built. */
        public Crashlytics build() {
            return new Crashlytics(new Answers(), core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
