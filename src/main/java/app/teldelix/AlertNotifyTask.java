/*
 * Posts one batch of earthquake notifications through the watch service's notifier and returns a
 * Boolean result. Cancel items come first: each may cancel the current notification and post a
 * cancellation notice. Info items then each post a title and body built from region and magnitude,
 * and the optional warning goes last with an intensity title and advice text. Every post reads
 * service.notifier, which must be set before get() runs or the batch stops with an exception. The
 * result is TRUE when there is no warning, otherwise the value returned by the warning's notify
 * call.
 */
package app.teldelix;

import java.util.ArrayList;
import java.util.function.Supplier;

import builders.AlertList;
import collections.CollectionsKt;
import kr.seldalia.eqguard.AlertWatchService;
import kotlin.jvm.internal.Intrinsics;

public final class AlertNotifyTask implements Supplier {
    public final ArrayList cancelItems;
    public final AlertWatchService service;
    /**
     * Reference that forces a cancel notice for any cancel item listing it; null turns that match
     * off.
     */
    public final String cancelRef;
    /**
     * Instant passed to isRecent for each cancel item.
     */
    public final double time;
    public final ArrayList infoItems;
    /**
     * Optional warning; null makes get() skip it and return TRUE.
     */
    public final WatchItem warning;

    public AlertNotifyTask(ArrayList cancelItems, AlertWatchService service, String cancelRef, double time, ArrayList infoItems, WatchItem warning) {
        this.cancelItems = cancelItems;
        this.service = service;
        this.cancelRef = cancelRef;
        this.time = time;
        this.infoItems = infoItems;
        this.warning = warning;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        for (Object obj : this.cancelItems) {
            WatchItem item = (WatchItem) obj;
            // The static token is read afresh for each item; when the item lists it, the current
            // notification is cancelled before any notice for that item is posted.
            String activeToken = AlertNotifier.activeToken;
            if (activeToken != null && item.references.contains(activeToken)) {
                AlertNotifier notifier = this.service.notifier;
                if (notifier == null) {
                    // The notifier is a late-initialized property, so reaching it unset throws and
                    // ends the whole batch, including later items.
                    Intrinsics.throwUninitializedPropertyAccessException("notifier");
                    throw null;
                }
                notifier.cancel();
            }
            boolean matched = false;
            if (this.cancelRef != null && item.references.contains(this.cancelRef)) {
                matched = true;
            }
            // A cancel notice is posted when the item is recent at this.time or references cancelRef.
            // A null cancelRef never matches.
            if (item.isRecent(this.time) || matched) {
                AlertNotifier notifier = this.service.notifier;
                if (notifier == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("notifier");
                    throw null;
                }
                String headline = item.headline;
                // An empty headline falls back to fixed cancellation text, so the notice body is
                // never empty.
                notifier.notify("경보 취소", headline.length() == 0 ? "앞서 보낸 지진 통보가 취소되었습니다." : headline, null, false);
            }
        }
        for (Object obj : this.infoItems) {
            WatchItem info = (WatchItem) obj;
            AlertNotifier notifier = this.service.notifier;
            if (notifier == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notifier");
                throw null;
            }
            // Drill items get a fixed prefix, and only a msgType of exactly "Update" picks the
            // correction title over the plain one.
            String title = (info.drill ? "[훈련] " : "") + (Intrinsics.areEqual(info.msgType, "Update") ? "지진 정보 정정" : "지진 정보");
            AlertList parts = new AlertList(10);
            String region = info.region;
            if (region.length() > 0) {
                parts.add(region);
            }
            String magnitude = info.magnitude;
            if (magnitude.length() > 0) {
                parts.add("규모 " + magnitude);
            }
            // Freeze the list; an empty one is swapped for the shared empty instance.
            parts.checkIsMutable();
            parts.readOnly = true;
            if (parts.length <= 0) {
                parts = AlertList.EMPTY;
            }
            String body;
            if (parts.isEmpty()) {
                // With neither region nor magnitude the headline becomes the body, and an empty
                // headline gives fixed fallback text.
                body = info.headline;
                if (body.length() == 0) {
                    body = "지진 통보";
                }
            } else {
                // Parts are joined with " · ", so region X with magnitude 4.5 gives "X · 규모 4.5",
                // and either part alone is used as it is.
                body = CollectionsKt.joinToString(parts, " · ", null, null, null, 62);
            }
            notifier.notify(title, body, null, false);
        }
        if (this.warning == null) {
            return Boolean.TRUE;
        }
        AlertNotifier notifier = this.service.notifier;
        if (notifier == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notifier");
            throw null;
        }
        Integer mmi = this.warning.mmi;
        // An mmi in 1..12 indexes intensityLabels at mmi - 1, so 7 reads entry 6; null or any
        // value outside that range shows a pending label.
        String title = (this.warning.drill ? "[훈련] " : "") + "지진 경보 · "
                + (mmi != null && mmi >= 1 && mmi <= 12 ? "진도 " + IntensityLabels.intensityLabels.get(mmi - 1) : "진도 확인 중");
        // Null or 6 and above give the strongest advice, 5 and 4 each have their own text, and
        // anything below 4, including 0 or negatives, gets the calmest; so mmi 13 shows the
        // pending title with the strongest advice.
        String advice = mmi != null && mmi < 6
                ? mmi == 5
                ? "탁자 아래로 들어가 머리를 보호하고, 흔들림이 멈추면 밖으로 대피하세요."
                : mmi == 4
                ? "탁자 아래로 들어가 머리를 보호하세요."
                : "흔들림에 대비해 머리를 보호하고 침착하게 기다리세요."
                : "즉시 탁자 아래로 들어가 머리를 보호하고, 흔들림이 멈추면 계단으로 대피하세요.";
        // Only the warning passes its identifier and true to notify.
        return Boolean.valueOf(notifier.notify(title, advice, this.warning.identifier, true));
    }
}
