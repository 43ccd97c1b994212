/*
 * Runs a background long-poll loop that repeatedly asks the server for new alerts, turns each JSON
 * item into a WatchItem, and hands new ones to the main thread for notification while moving a
 * stored "since" cursor forward. run() drives the loop: it waits when there is no network, calls
 * fetchAlerts(), and then sleeps a throttle or backoff delay chosen from the returned Result.
 * waitBackoff() and wake() share the lock, wakeCondition and wakeRequested, so another thread can
 * cut a wait short. Every step re-checks isActive(), which compares this thread's fixed generation
 * with the store's generation, so raising the store generation ends this thread.
 */
package app.teldelix;

import android.app.PendingIntent;
import android.os.SystemClock;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

import kr.seldalia.eqguard.AlertWatchService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.JsonUtils;

/** 백그라운드 경보 수신 루프. stopped가 켜지거나 저장소의 수신 세대가 바뀌면 끝난다. */
public final class AlertPollThread extends Thread {
    /**
     * @param generation 수신 세대 번호. 저장소의 세대와 달라지면 루프가 멈춘다.
     */
    public AlertPollThread(AlertWatchService service, int generation) {
        // Sets the thread name; service and generation are final, so once the store generation
        // moves on, this instance can never become active again.
        super("eq-alert-watch");
        this.service = service;
        this.generation = generation;
    }
    public final AlertWatchService service;
    public final int generation;

    // ─── 스레드 제어 ──────────────────────────────────────────────────────────
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Condition on lock used only by waitBackoff() to sleep and by wake() to interrupt that sleep;
     * await and signal must both happen while holding lock.
     */
    public final Condition wakeCondition = lock.newCondition();
    /**
     * Volatile so that a write from another thread is seen by isActive() at the next check in the
     * loop.
     */
    public volatile boolean stopped;
    /**
     * Cleared at the start of every loop turn; a wake() that arrives during a fetch therefore
     * still skips the wait that follows that fetch.
     */
    public volatile boolean wakeRequested;
    /** 진행 중인 요청의 연결. 요청이 없으면 null. */
    public volatile HttpURLConnection connection;
    /**
     * Uses the elapsedRealtime clock, so deep sleep time counts and wall-clock changes have no
     * effect.
     */
    public volatile long requestStartMs;
    /**
     * Changed only inside run(): reset to 0 on success and raised by one per Failure, where it
     * sets the backoff exponent.
     */
    public int failureCount;

    // ─── 장거리 폴링 GET 요청·응답 처리 ──────────────────────────────────────

    public final boolean isActive() {
        // Both conditions must hold; bumping store.generation (as the session-expiry branch of
        // run() does) deactivates every thread built with the old number.
        return !stopped && service.store.generation == generation;
    }

    /** 진행 중인 요청은 끊지 않고 백오프 대기만 깨운다. */
    public final void wake() {
        // The flag is set before the lock is taken, so a waiter that is between wait checks still
        // sees it and exits instead of sleeping again.
        wakeRequested = true;
        lock.lock();
        try {
            // signalAll wakes every thread blocked in waitBackoff; holding the lock is required
            // for Condition.signalAll.
            wakeCondition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    /**
     * /api/app/alerts를 장거리 폴링해 새 경보를 알리고 since 커서를 갱신한다.
     * @return 요청 결과
     */
    public final Result fetchAlerts() throws IOException, JSONException {
        // Holds the service wake lock for the request; the Failure and no-network paths of run()
        // release it before they back off.
        AlertWatchService.acquireWakeLock(service);
        String token = service.store.getToken();
        // A missing token or base URL is treated like an expired session, so run() clears the
        // login and stops rather than retrying.
        if (token == null) return SessionExpired.INSTANCE;
        String baseUrl = service.store.prefs.getString("base_url", null);
        if (baseUrl == null) return SessionExpired.INSTANCE;
        String since = service.store.prefs.getString("since", null);
        // Builds a query such as "?wait=25&since=<encoded cursor>"; on the very first poll the
        // since part is left out.
        StringBuilder q = new StringBuilder("?wait=").append(POLL_WAIT_SEC);
        if (since != null) q.append("&since=").append(URLEncoder.encode(since, "UTF-8"));

        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + "/api/app/alerts" + q)
                .openConnection();
        // A 15 s connect timeout; the read timeout below becomes (25 + 15) × 1000 = 40000 ms, so a
        // full server wait does not trip it.
        c.setConnectTimeout(15000);
        // 읽기 타임아웃은 서버 대기 시간보다 15초 길게 둔다.
        c.setReadTimeout((POLL_WAIT_SEC + 15) * 1000);
        c.setUseCaches(false);
        c.setRequestProperty("Accept", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + token);
        // The start time and the connection are published in volatile fields so that other threads
        // can see an in-flight request.
        requestStartMs = SystemClock.elapsedRealtime();
        connection = c;
        // 요청이 60초 안에 끝나지 않을 때를 대비해 워치독 알람을 건다.
        PendingIntent alarm = service.watchdogAlarm;
        // If the request hangs, this 60 s alarm fires; it is cancelled in the finally block when
        // the thread is still active.
        AlertWatchService.scheduleAlarm(service, 60_000L, alarm);
        String body;
        try {
            c.connect();
            // 응답을 받는 동안 3초간 WakeLock을 잡는다.
            service.wakeLock.acquire(3_000L);
            // getResponseCode blocks until headers arrive, which for a long poll can take up to
            // the 25 s server wait.
            int code = c.getResponseCode();
            AlertWatchService.acquireWakeLock(service);
            if (code == 200) {
                // Only a 200 response is read; the whole body is copied in 8192-char chunks into a
                // String before parsing.
                try (BufferedReader r = new BufferedReader(
                        new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), 8192)) {
                    StringWriter sw = new StringWriter();
                    char[] buf = new char[8192];
                    for (int n; (n = r.read(buf)) >= 0; ) sw.write(buf, 0, n);
                    body = sw.toString();
                }
            } else {
                // Non-200 codes end here without reading the body: 401 maps to SessionExpired and
                // any other code to a Failure that carries the number.
                c.disconnect();
                if (code == 401) return SessionExpired.INSTANCE;
                return new Failure("서버 응답 오류(" + code + ")");
            }
        } catch (IOException e) {
            // The wake lock is taken again and the connection closed before the IOException is
            // rethrown to run(), which turns it into a Failure.
            AlertWatchService.acquireWakeLock(service);
            c.disconnect();
            throw e;
        } finally {
            // The watchdog alarm is left in place when the thread has gone inactive; connection is
            // cleared on every exit path.
            if (isActive()) {
                service.alarms.cancel(service.watchdogAlarm);
            }
            connection = null;
        }

        // 그사이 세대가 바뀌었으면 응답을 버린다.
        if (!isActive()) return FetchSuccess.INSTANCE;
        // A body that is not a JSON object throws JSONException here, and run() turns that into a
        // format Failure.
        JSONObject root = new JSONObject(body);
        // server_time is required; it is the cursor on the first poll and the reference time for
        // isRecent.
        double serverNow = root.optDouble("server_time", Double.NaN);
        if (Double.isNaN(serverNow)) {
            return new Failure("서버 응답 형식이 올바르지 않습니다.");
        }
        JSONArray arr = root.optJSONArray("items");
        List<WatchItem> items = new ArrayList<>(10);
        if (arr != null) {
            // Entries that are not objects, have an empty key, or have a ts that is neither a
            // number nor a numeric string are dropped silently.
            for (int i = 0, len = arr.length(); i < len; i++) {
                JSONObject o = arr.optJSONObject(i);
                if (o == null) continue;
                String key = JsonUtils.optString(o, "key");
                Object tsRaw = o.opt("ts");
                Double ts;
                if (tsRaw instanceof Number) {
                    ts = ((Number) tsRaw).doubleValue();
                } else {
                    ts = StringsKt.toDoubleOrNull(JsonUtils.optString(o, "ts"));
                }
                WatchItem item = null;

                if (!key.isEmpty() && ts != null) {
                    String msgTypeRaw = JsonUtils.optString(o, "msg_type");
                    // Any msg_type other than exactly "Update" or "Cancel", including an empty
                    // one, is treated as "Alert".
                    String msgType = (msgTypeRaw.equals("Update") || msgTypeRaw.equals("Cancel")) ? msgTypeRaw : "Alert";
                    String identifier = JsonUtils.optString(o, "identifier");

                    // mmi가 숫자/문자열 어느 쪽으로 내려와도 정수로 정규화한다.
                    Object mmiRaw = o.opt("mmi");
                    Integer mmi;
                    if (mmiRaw instanceof Number) {
                        // Numeric mmi is rounded, so 4.6 becomes 5; a string must parse as an
                        // integer, so "4.6" gives null, and other types give null.
                        mmi = (int) Math.round(((Number) mmiRaw).doubleValue());
                    } else {
                        mmi = (mmiRaw instanceof String) ? StringsKt.toIntOrNull((String) mmiRaw) : null;
                    }

                    String sentTsStr = JsonUtils.optString(o, "sent");
                    // An empty "sent" value is stored as null, not as an empty string.
                    String sentTs = sentTsStr.isEmpty() ? null : sentTsStr;

                    String headline = JsonUtils.optString(o, "headline");
                    String region = JsonUtils.optString(o, "region");
                    String magnitude = JsonUtils.optString(o, "magnitude");

                    boolean drill = false;
                    Object drillRaw = o.opt("drill");
                    // Only Boolean true or a number whose intValue is 1 sets the flag; the string
                    // "1" leaves it false. siren follows the same rule.
                    if (drillRaw instanceof Boolean) drill = (Boolean) drillRaw;
                    else if (drillRaw instanceof Number && ((Number) drillRaw).intValue() == 1) drill = true;

                    boolean siren = false;
                    Object sirenRaw = o.opt("siren");
                    if (sirenRaw instanceof Boolean) siren = (Boolean) sirenRaw;
                    else if (sirenRaw instanceof Number && ((Number) sirenRaw).intValue() == 1) siren = true;

                    Object refsRaw = o.opt("references");
                    List<String> refs = new ArrayList<>();
                    if (refsRaw instanceof String) {
                        // references can be one string or an array of strings; non-string array
                        // elements are ignored, and each string is split on whitespace.
                        refs.addAll(splitWhitespace((String) refsRaw));
                    } else if (refsRaw instanceof JSONArray) {
                        JSONArray refsArr = (JSONArray) refsRaw;
                        for (int j = 0, rlen = refsArr.length(); j < rlen; j++) {
                            Object rVal = refsArr.opt(j);
                            if (rVal instanceof String) {
                                refs.addAll(splitWhitespace((String) rVal));
                            }
                        }
                    }

                    // Drops the empty pieces that splitWhitespace keeps from leading or trailing
                    // whitespace, for example " a b" gives ["", "a", "b"].
                    List<String> cleanedRefs = new ArrayList<>();
                    for (String r : refs) {
                        if (!r.isEmpty()) {
                            cleanedRefs.add(r);
                        }
                    }

                    // "발신자,식별자,시각" 형식이면 가운데 식별자만 쓴다.
                    ArrayList<String> refIds = new ArrayList<>();
                    for (String r : cleanedRefs) {
                        List<String> parts = Arrays.asList(r.split(",", -1));
                        // Split with limit -1 keeps empty fields: "S,X,T" gives "X", "a,b" has
                        // only two parts and stays "a,b", and ",," gives "" and is discarded.
                        String id = (parts.size() >= 3) ? parts.get(1) : r;
                        if (!id.isEmpty()) {
                            refIds.add(id);
                        }
                    }

                    Integer expectedMmi = null;
                    Object expRaw = o.opt("expected_mmi");
                    if (expRaw instanceof Number) {
                        expectedMmi = (int) Math.round(((Number) expRaw).doubleValue());
                    } else if (expRaw instanceof String) {
                        // A string expected_mmi must be an integer literal, unlike the numeric
                        // case, which is rounded.
                        expectedMmi = StringsKt.toIntOrNull((String) expRaw);
                    }

                    Object arrivRaw = o.opt("s_arrival_ts");
                    Double sArrivalTs;
                    // s_arrival_ts is optional; when it is missing or not numeric it stays null
                    // rather than dropping the item.
                    if (arrivRaw instanceof Number) {
                        sArrivalTs = ((Number) arrivRaw).doubleValue();
                    } else {
                        sArrivalTs = StringsKt.toDoubleOrNull(JsonUtils.optString(o, "s_arrival_ts"));
                    }

                    item = new WatchItem(key, ts, identifier, msgType, mmi, sentTs,
                            headline, region, magnitude, drill, siren, refIds, expectedMmi, sArrivalTs);
                }
                // item stays null exactly when key or ts was unusable.
                if (item != null) items.add(item);
            }
        }
        // 목록을 읽기 전용으로 고정한다.
        items = Collections.unmodifiableList(items);

        if (since == null) {
            // 첫 폴링이면 알림을 보내지 않고 서버 now만 커서로 채택해 기존 이력 재방송을 막는다.
            service.store.saveSince(serverNow, generation);
        } else if (!items.isEmpty()) {
            // Notification handling runs only when this static flag is false; the since cursor
            // below advances either way.
            if (!AlertNotifier.soundEnabled) {
                AlertNotifier notifier = service.notifier;
                // Without notification permission nothing is posted or marked, but the cursor
                // still advances past these items.
                if (notifier.canPostNotifications()) {
                    List<String> allKeys = new ArrayList<>(items.size());
                    for (WatchItem it : items) allKeys.add(it.key);
                    // Keys the store already lists as handled are removed, so a repeated batch
                    // does not notify twice.
                    Set<String> alreadyHandled = service.store.filterHandled(allKeys);
                    List<WatchItem> unhandledBatch = new ArrayList<>();
                    for (WatchItem it : items) {
                        if (!alreadyHandled.contains(it.key)) {
                            unhandledBatch.add(it);
                        }
                    }

                    // Cancel messages are collected from the unhandled batch only, and they are
                    // also passed to the notify task.
                    ArrayList<WatchItem> cancellations = new ArrayList<>();
                    for (WatchItem it : unhandledBatch) {
                        if (it.msgType.equals("Cancel")) cancellations.add(it);
                    }
                    // Read once, so the siren choice below and the notify task see the same value.
                    String activeToken = AlertNotifier.activeToken;

                    // 취소 경보가 가리키는 식별자를 최근 200건까지 기억한다.
                    for (WatchItem alert : cancellations) {
                        ArrayList<String> references = alert.references;
                        // cancelledIds is shared with other users of store.lock; the loop and the
                        // prefs write stay inside one critical section.
                        synchronized (service.store.lock) {
                            if (!references.isEmpty()) {
                                for (String ref : references) {
                                    // Removing before adding re-inserts the reference; while the
                                    // size is over 200, the first element in iteration order is
                                    // dropped.
                                    service.store.cancelledIds.remove(ref);
                                    service.store.cancelledIds.add(ref);
                                    while (service.store.cancelledIds.size() > 200) {
                                        service.store.cancelledIds.remove(service.store.cancelledIds.iterator().next());
                                    }
                                }
                                // The whole set is saved as a JSON array string under
                                // "cancelled_ids" once per Cancel alert that has references.
                                service.store.prefs.edit()
                                        .putString("cancelled_ids", new JSONArray(new ArrayList<>(service.store.cancelledIds)).toString())
                                        .apply();
                            }
                        }
                    }

                    // Filter out cancellations and already-cancelled alerts; keep a single siren alert.
                    ArrayList<WatchItem> toNotify = new ArrayList<>();
                    WatchItem chosenSiren = null;
                    // A non-null active token without the "DRILL-" prefix counts as a real siren
                    // already in progress.
                    boolean isConfirmedReal = activeToken != null && !activeToken.startsWith("DRILL-");

                    for (WatchItem alert : unhandledBatch) {
                        if (alert.msgType.equals("Cancel")) continue;
                        boolean wasCancelled;
                        synchronized (service.store.lock) {
                            // Checks the identifier against cancellations recorded in this batch
                            // and in earlier ones.
                            wasCancelled = service.store.cancelledIds.contains(alert.identifier);
                        }
                        if (wasCancelled) continue;
                        // Items that fail isRecent against server time are neither notified nor
                        // chosen as the siren.
                        if (alert.isRecent(serverNow)) {
                            if (alert.siren) {
                                // 실제 사이렌이 이미 있으면 훈련 사이렌은 일반 알림으로 돌린다.
                                boolean realSirenPresent = (chosenSiren != null && !chosenSiren.drill) || isConfirmedReal;
                                // A drill siren becomes a normal notification when a real siren is
                                // chosen or active; otherwise each siren replaces the one chosen
                                // before it, so only the last one is kept.
                                if (alert.drill && realSirenPresent) {
                                    toNotify.add(alert);
                                } else {
                                    chosenSiren = alert;
                                }
                            } else {
                                toNotify.add(alert);
                            }
                        }
                    }

                    // The task receives the cancellations, the normal notifications and at most
                    // one siren, and it runs on the main thread.
                    AlertNotifyTask task = new AlertNotifyTask(cancellations, service, activeToken, serverNow, toNotify, chosenSiren);
                    AtomicReference<Boolean> notifyResult = new AtomicReference<>(null);
                    CountDownLatch latch = new CountDownLatch(1);

                    // AlertTask is expected to store the task's Boolean result in notifyResult and
                    // count down the latch.
                    service.mainHandler.post(new AlertTask(notifyResult, task, latch, 1));

                    // 메인 스레드의 처리 결과를 최대 5초 기다린다.
                    try {
                        // The return value is ignored: after 5 s the thread goes on, and
                        // notifyResult may still be null.
                        latch.await(5000, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        throw sneakyThrow(e);
                    }

                    // 사이렌 경보가 알려지지 않았으면(FALSE) 처리 완료 표시를 되돌린다.
                    Boolean wasHandled = notifyResult.get();
                    // Only an explicit FALSE rolls back; null (timeout) or TRUE keeps the siren
                    // key marked as handled.
                    if (chosenSiren != null && Boolean.FALSE.equals(wasHandled)) {
                        List<String> sirenKeys = Collections.singletonList(chosenSiren.key);
                        synchronized (service.store.lock) {
                            // Prefs are rewritten only when removeAll actually removed the key.
                            if (service.store.handledKeys.removeAll(sirenKeys)) {
                                service.store.prefs.edit()
                                        .putString("handled_keys", new JSONArray(new ArrayList<>(service.store.handledKeys)).toString())
                                        .apply();
                            }
                        }
                    }
                }
            }
            // 받은 경보 중 가장 늦은 ts를 다음 since 커서로 저장한다.
            double newMax = items.stream().mapToDouble(it -> it.ts).max().getAsDouble();
            // This point is reached only with a non-empty list, so getAsDouble always has a value;
            // for ts values 100.0 and 105.5 the cursor becomes 105.5.
            service.store.saveSince(newMax, generation);
        }

        // 같은 세대일 때만 마지막 성공 시각을 기록하고 오류를 지운다.
        synchronized (service.store.lock) {
            // A thread whose generation has been replaced does not overwrite the status of the
            // newer session.
            if (generation == service.store.generation) {
                service.store.prefs.edit().putLong("last_ok_ms", System.currentTimeMillis()).remove("last_error").apply();
            }
        }
        // Returned both after a full run and when a stale response was discarded above.
        return FetchSuccess.INSTANCE;
    }

    /** "\\s+" 정규식으로 나눈다. 구분자가 없으면 원문 하나만 돌려주고, 앞뒤 빈 조각도 남긴다. */
    private static List<String> splitWhitespace(CharSequence input) {
        // The pattern is compiled on every call; each whitespace run counts as one separator.
        Matcher matcher = Pattern.compile("\\s+").matcher(input);
        // Input with no whitespace, including an empty string, returns a one-element list.
        if (!matcher.find()) {
            return Collections.singletonList(input.toString());
        }
        List<String> parts = new ArrayList<>(10);
        int start = 0;
        // Each piece runs from the end of the previous match to the start of the next, so "a  b"
        // gives ["a", "b"].
        do {
            parts.add(input.subSequence(start, matcher.start()).toString());
            start = matcher.end();
        } while (matcher.find());
        // Appends the text after the last match, which is "" when the input ends in whitespace.
        parts.add(input.subSequence(start, input.length()).toString());
        return parts;
    }

    /** 서버 wait 시간(초). 읽기 타임아웃도 이 값으로 정한다. */
    private static final int POLL_WAIT_SEC = 25;

    /** 최대 ms만큼 대기한다. wake()나 세대 변경 시 일찍 끝난다.
     *  isTimeout이면 같은 시간의 백오프 알람을 걸고, 대기 후 세대가 그대로면 취소한다. */
    public final void waitBackoff(long ms, boolean isTimeout) {
        // The alarm is a fallback for the timed wait; it is set only for backoff waits, not for
        // the success throttle.
        if (isTimeout) {
            AlertWatchService.scheduleAlarm(service, ms, service.backoffAlarm);
        }
        // An absolute deadline lets spurious wakeups resume with the remaining time instead of
        // restarting the full wait.
        long deadline = SystemClock.elapsedRealtime() + ms;
        lock.lock();
        try {
            // Condition.await()은 조기 깨움이 가능하므로 deadline까지 남은 시간만큼 다시 기다린다.
            while (isActive() && !wakeRequested) {
                // Remaining time is measured again after each wakeup; once the deadline passes,
                // the loop ends.
                long remain = deadline - SystemClock.elapsedRealtime();
                if (remain <= 0) break;
                wakeCondition.await(remain, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        } finally {
            lock.unlock();
        }
        // As with the watchdog, the alarm stays in place when the thread is no longer active.
        if (isTimeout && isActive()) {
            service.alarms.cancel(service.backoffAlarm);
        }
    }

    // ─── 장거리 폴링 루프 ────────────────────────────────────────────────────
    @Override public final void run() {
        // Each pass is one request followed by one wait; the loop ends when the thread is stopped,
        // when the generation changes, or on session expiry.
        while (isActive()) {
            wakeRequested = false;
            // 네트워크가 없으면 안내를 남기고 2분 뒤 다시 시도한다.
            if (service.connectivity.getActiveNetwork() == null) {
                // The message depends on service.networkBlocked; after saving it, the wake lock is
                // released and the thread waits up to 120 s.
                String reason = service.networkBlocked
                        ? "절전 등으로 이 앱의 인터넷 사용이 막혀 있습니다. 풀리면 바로 다시 받습니다."
                        : "인터넷 연결이 없습니다. 연결되면 바로 다시 받습니다.";
                service.store.saveLastError(reason);
                AlertWatchService.releaseWakeLock(service);
                waitBackoff(120_000, true);
                continue;
            }

            Result result;
            // 호출 진입 시점(t0)부터 소요 시간을 측정한다.
            long t0 = SystemClock.elapsedRealtime();

            try {
                // All checked exceptions and RuntimeExceptions become Failure values; Errors are
                // not caught and end the thread.
                result = fetchAlerts();
            } catch (IOException e) {
                result = new Failure("서버에 연결할 수 없습니다.");
            } catch (JSONException e) {
                result = new Failure("서버 응답 형식이 올바르지 않습니다.");
            } catch (RuntimeException e) {
                // 예외 종류와 메시지는 로그에 남기고 사용자에게는 간단한 문구만 보인다.
                Log.w("TeldeLix", "경보 조회 중 예외: " + e.getClass().getSimpleName() + " " + e.getMessage());
                result = new Failure("경보 조회 중 오류가 났습니다.");
            }

            // 그사이 멈췄거나 세대가 바뀌었으면 끝낸다.
            if (!isActive()) break;

            // FetchSuccess and SessionExpired are compared as singletons; Failure is matched by
            // type.
            if (result.equals(FetchSuccess.INSTANCE)) {
                failureCount = 0;
                // 요청이 3초보다 빨리 끝났으면 남은 시간만큼 쉰다.
                long elapsed = SystemClock.elapsedRealtime() - t0;
                // Sets a minimum of 3 s per cycle: a fetch taking 1200 ms waits 1800 ms, while a
                // full 25 s long poll does not wait.
                long throttleWait = 3000L - elapsed;
                if (throttleWait > 0) waitBackoff(throttleWait, false);
            } else if (result.equals(SessionExpired.INSTANCE)) {
                // Clearing the token and raising the generation under the store lock makes
                // isActive() false for this thread and any other thread with the old generation.
                synchronized (service.store.lock) {
                    service.store.prefs.edit().remove("token_enc").apply();
                    service.store.cachedToken = null;
                    service.store.tokenLoaded = true;
                    service.store.generation++;
                }
                service.store.saveLastError("로그인이 풀려 상시 수신을 멈췄습니다. 앱을 열어 다시 로그인해 주세요.");
                // 세션 만료 처리는 메인 스레드에 넘긴다.
                service.mainHandler.post(service::handleSessionExpired);
                // The loop does not run again; the wake lock is released after the loop.
                break;
            } else if (result instanceof Failure) {
                failureCount++;
                service.store.saveLastError(((Failure) result).message);
                AlertWatchService.releaseWakeLock(service);
                // 실패 횟수에 따라 1초부터 최대 60초까지 늘려 가며 기다린다.
                long wait = Math.min(1000L * (1L << Math.min(failureCount, 6)), 60_000L);
                // The wait is 1000 × 2^min(count, 6) ms with a 60 s cap: the 1st failure waits 2
                // s, the 2nd 4 s, the 5th 32 s, and the 6th and later 60 s.
                waitBackoff(wait, true);
            } else {
                // The three Result kinds are matched as singletons via equals() or by type.
                // Any other result ends the thread with this exception.
                throw new NoWhenBranchMatchedException();
            }
        }

        // 루프를 빠져나오면 WakeLock을 놓는다.
        AlertWatchService.releaseWakeLock(service);
    }

    /** 검사 예외를 감싸지 않고 그대로 다시 던진다. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original checked exception reaches the
        // caller unwrapped; the declared return value is never produced.
        throw (T) thrown;
    }
}
