// The stand-in backend (the app's server can't be had): in-memory state from seed.json and each endpoint's logic.
package backend;

import backend.Backend.Blob;
import backend.Backend.Call;
import backend.Backend.Fail;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Keeps all server state in memory, loaded once from the seed.json resource, and answers each
 * endpoint from a Call, returning maps and lists or a Blob, or throwing Fail with a status and
 * message. Orders go to the nearest free scavenger with a deadline from the pickup-time config
 * entry; that scavenger accepts, rejects or cancels, then arrives and picks up. Picked-up orders
 * form a cart that is settled at a waste bank. A scavenger's balance is seed points plus finished
 * settlements minus payout costs.
 */
final class State {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);
    private static final long CODE_LIFETIME_MS = 5 * 60_000;

    private final Supplier<String> base;
    private final Seed seed;
    private final Map<Integer, Product> products = new LinkedHashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Long> codeExpiry = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, List<Map<String, String>>> outbox = new HashMap<>();
    private final Map<String, Blob> uploads = new HashMap<>();
    private final List<Settlement> settlements = new ArrayList<>();
    private final List<Payout> payouts = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId, nextOrderId, nextSettlementId = 5001, nextPayoutId = 1, nextUploadId = 1;

    State(Supplier<String> base) {
        this.base = base;
        try (Reader r = new InputStreamReader(State.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            seed = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                    .fromJson(r, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Category c : seed.categories) {
            for (Product p : c.items) {
                p.category = c.name;
                products.put(p.subCategory, p);
            }
        }
        nextUserId = 1 + Math.max(seed.scavengers.stream().mapToInt(s -> s.id).max().orElse(0),
                seed.customers.stream().mapToInt(s -> s.id).max().orElse(0));
        nextOrderId = 1 + seed.orders.stream().mapToInt(o -> o.id).max().orElse(100);
    }

    // ---- host side

    String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    List<Map<String, String>> takePushes(String deviceToken) {
        List<Map<String, String>> pushes = outbox.remove(deviceToken);
        return pushes == null ? new ArrayList<>() : pushes;
    }

    Scav userFor(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : scav(id);
    }

    // ---- static content

    Object appConfig(Call c) {
        return seed.config;
    }

    Object appVersion(Call c) {
        return seed.appVersions;
    }

    /** The admin publishes a version of an app: {app_name, minimum_version}. */
    Object publishVersion(Call c) {
        String app = c.need("app_name"), minimum = c.need("minimum_version");
        for (JsonElement e : seed.appVersions) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("app_name").getAsString().equals(app)) {
                v.addProperty("minimum_version", minimum);
                v.addProperty("latest_version", minimum);
                return msg("Version published");
            }
        }
        throw new Fail(404, "Unknown app");
    }

    Object terms(Call c) {
        return seed.terms;
    }

    Object cancelReasons(Call c) {
        return seed.cancelReasons;
    }

    // ---- sign-in

    Object signin(Call c) {
        String phone = c.need("phone");
        if (byPhone(phone) == null) throw new Fail(404, "Phone number is not registered");
        sendCode(phone);
        return msg("The verification code has been sent to " + phone);
    }

    Object signup(Call c) {
        String name = c.need("name"), phone = c.need("phone"), email = c.need("email");
        if (byPhone(phone) != null) throw new Fail(422, "Phone number is already registered");
        if (seed.scavengers.stream().anyMatch(s -> s.email.equalsIgnoreCase(email)))
            throw new Fail(422, "Email is already registered");
        Scav s = new Scav();
        s.id = nextUserId++;
        s.name = name;
        s.phone = phone;
        s.email = email;
        s.deviceToken = c.str("device_token");
        String letters = name.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.ROOT);
        s.referralCode = letters.substring(0, Math.min(4, letters.length())) + s.id;
        s.createdAt = date(now());
        seed.scavengers.add(s);
        sendCode(phone);
        return map("message", "Registration successful, the verification code has been sent to " + phone, "data", userData(s));
    }

    Object resendOtp(Call c) {
        String phone = c.need("phone");
        if (byPhone(phone) == null) throw new Fail(404, "Phone number is not registered");
        sendCode(phone);
        return msg("A new verification code has been sent to " + phone);
    }

    Object verifyOtp(Call c) {
        String phone = c.need("phone"), otp = c.need("otp");
        Scav s = byPhone(phone);
        if (s == null) throw new Fail(404, "Phone number is not registered");
        Long expiry = codeExpiry.get(phone);
        if (expiry == null || !otp.equals(lastCodes.get(phone))) throw new Fail(422, "Invalid OTP");
        if (now() > expiry) throw new Fail(422, "The OTP has expired, please request a new one");
        codeExpiry.remove(phone);
        String device = c.str("device_token");
        if (device != null && !device.isBlank()) s.deviceToken = device;
        byte[] b = new byte[20];
        random.nextBytes(b);
        String token = new java.math.BigInteger(1, b).toString(16);
        tokens.put(token, s.id);
        return map("token", token, "message", "Login successful", "data", userData(s));
    }

    private void sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        lastCodes.put(phone, code);
        codeExpiry.put(phone, now() + CODE_LIFETIME_MS);
        log("SMS to " + phone + ": your verification code is " + code);
    }

    private Map<String, Object> userData(Scav s) {
        return map("id", s.id, "name", s.name, "phone", s.phone, "email", s.email, "is_online", s.isOnline,
                "device_token", s.deviceToken);
    }

    // ---- profile and status

    Object logout(Call c) {
        tokens.remove(c.token);
        return msg("Logged out");
    }

    Object profile(Call c) {
        Scav s = c.user;
        return map("name", s.name, "email", s.email, "phone", s.phone, "created_at", s.createdAt,
                "referral_code", s.referralCode, "image", imageOf(s.id));
    }

    Object rename(Call c) {
        c.user.name = c.need("name");
        return msg("Name updated");
    }

    Object uploadImage(Call c) {
        Blob part = c.parts.get("image");
        if (part == null || part.data().length == 0) throw new Fail(422, "The image field is required.");
        byte[] d = part.data();
        String type = d.length > 3 && d[0] == (byte) 0x89 && d[1] == 'P' ? "image/png"
                : d.length > 2 && d[0] == (byte) 0xFF && d[1] == (byte) 0xD8 ? "image/jpeg" : part.type();
        String name = "user" + c.user.id + "-" + nextUploadId++ + (type.endsWith("png") ? ".png" : ".jpg");
        uploads.put(name, new Blob(type, d));
        c.user.image = name;
        return msg("Profile image updated");
    }

    Object upload(Call c) {
        Blob b = uploads.get(c.arg(0));
        if (b == null) throw new Fail(404, "Not found");
        return b;
    }

    Object setOnline(Call c) {
        int v = c.needInt("is_online");
        if (v != 0 && v != 1) throw new Fail(422, "The is_online field must be 0 or 1.");
        Scav s = c.user;
        s.isOnline = v == 1;
        if (s.isOnline) {
            offerNearestOrder(s);
        } else {
            for (Order o : seed.orders) {
                if (offered(o) && Objects.equals(o.offeredTo, s.id)) {
                    o.offeredTo = null;
                    offerToNearestScavenger(o);
                }
            }
        }
        return map("message", s.isOnline ? "You are online" : "You are offline", "is_online", v);
    }

    Object updateLocation(Call c) {
        c.user.latitude = c.needDouble("latitude");
        c.user.longitude = c.needDouble("longitude");
        return map("messages", "Location updated");
    }

    // ---- pickup

    Object getOrder(Call c) {
        Order o = order(c.arg(0));
        boolean assigned = Objects.equals(o.scavenger, c.user.id) && !o.cancelled;
        if (!assigned && !(open(o) && Objects.equals(o.offeredTo, c.user.id)))
            throw new Fail(404, "This order is no longer available.");
        return map("address", o.address, "data", map("id", o.id, "order_id", String.valueOf(o.id),
                "customer_name", customer(o.customerId).name, "address", o.addressNote, "updated_at", date(o.deadline)));
    }

    Object accept(Call c) {
        Order o = order(c.arg(0));
        if (!offered(o) || !Objects.equals(o.offeredTo, c.user.id))
            throw new Fail(422, "This order is no longer available.");
        o.scavenger = c.user.id;
        o.offeredTo = null;
        return map("message", "Order accepted", "pickup_id", String.valueOf(o.id), "user_phone", customer(o.customerId).phone);
    }

    Object reject(Call c) {
        Order o = order(c.arg(0));
        if (!open(o) || !Objects.equals(o.offeredTo, c.user.id)) throw new Fail(422, "This order is not offered to you.");
        o.offeredTo = null;
        o.declined.add(c.user.id);
        o.reasons.add("rejected by " + c.user.id + ": " + c.need("reason"));
        offerToNearestScavenger(o);
        return msg("Order rejected");
    }

    Object cancelOrder(Call c) {
        Order o = mine(c);
        if (o.picked) throw new Fail(422, "A picked-up order can't be cancelled.");
        o.reasons.add("cancelled by " + c.user.id + ": " + c.need("cancel_reason") + " " + c.str("detail_reason"));
        o.scavenger = null;
        o.arrived = false;
        o.declined.add(c.user.id);
        offerToNearestScavenger(o);
        return msg("Order cancelled");
    }

    Object orderDetails(Call c) {
        Order o = mine(c);
        Customer cu = customer(o.customerId);
        Map<String, List<Object>> items = new LinkedHashMap<>();
        for (Line l : o.items) {
            Product p = products.get(l.subCategory);
            items.computeIfAbsent(p.category, k -> new ArrayList<>()).add(map("sub_category", p.subCategory,
                    "quantity", l.quantity, "amount", p.price, "item_name", p.name, "item_image", itemImage(p)));
        }
        return map("id", o.id, "order_id", String.valueOf(o.id), "user_name", cu.name, "address", o.address,
                "latitude", String.valueOf(o.latitude), "longitude", String.valueOf(o.longitude), "total", total(o),
                "sender_id", String.valueOf(c.user.id), "receiver_id", String.valueOf(cu.id), "items", items);
    }

    Object arrive(Call c) {
        Order o = mine(c);
        if (o.picked) throw new Fail(422, "This order is already picked up.");
        o.arrived = true;
        return msg("Arrival confirmed");
    }

    Object finalPickup(Call c) {
        Order o = mine(c);
        if (o.picked) throw new Fail(422, "This order is already picked up.");
        if (!o.arrived) throw new Fail(422, "Confirm your arrival first.");
        Map<Integer, Integer> qty = new HashMap<>();
        JsonElement list = c.body.get("item");
        if (list != null && !list.isJsonNull() && !list.isJsonArray()) throw new Fail(422, "The item field must be a list.");
        for (JsonElement e : list == null || list.isJsonNull() ? new JsonArray() : list.getAsJsonArray()) {
            int id = Call.intOf(e, "id"), q = Call.intOf(e, "qty");
            if (q < 0) throw new Fail(422, "The qty must not be negative.");
            if (o.items.stream().noneMatch(l -> l.subCategory == id))
                throw new Fail(422, "Item " + id + " is not part of this order.");
            qty.put(id, q);
        }
        for (Line l : o.items) l.quantity = qty.getOrDefault(l.subCategory, l.quantity);
        o.picked = true;
        return msg("Order picked up, total " + total(o) + " DTBM");
    }

    Object pickedUpOrders(Call c) {
        return seed.orders.stream()
                .filter(o -> Objects.equals(o.scavenger, c.user.id) && !o.cancelled && o.settlement == null)
                .map(o -> map("id", o.id, "order_id", String.valueOf(o.id), "address", o.address, "created_at", o.createdAt,
                        "total", String.valueOf(total(o)), "is_picked", o.picked, "is_arrived", o.arrived))
                .toList();
    }

    private boolean open(Order o) {
        return o.placed && !o.cancelled && o.scavenger == null;
    }

    private boolean offered(Order o) {
        return open(o) && o.offeredTo != null && now() < o.deadline;
    }

    /** Online, located, and neither holding an offer nor busy with an order not yet picked up. */
    private boolean free(Scav s) {
        return s.isOnline && s.latitude != null && seed.orders.stream().noneMatch(o ->
                offered(o) && Objects.equals(o.offeredTo, s.id)
                        || Objects.equals(o.scavenger, s.id) && !o.picked && !o.cancelled);
    }

    private void offerNearestOrder(Scav s) {
        if (!free(s)) return;
        seed.orders.stream().filter(o -> open(o) && !offered(o) && !o.declined.contains(s.id))
                .min(Comparator.comparingDouble(o -> Geo.km(s.latitude, s.longitude, o.latitude, o.longitude)))
                .ifPresent(o -> offer(o, s));
    }

    private Integer offerToNearestScavenger(Order o) {
        Optional<Scav> s = seed.scavengers.stream().filter(x -> free(x) && !o.declined.contains(x.id))
                .min(Comparator.comparingDouble(x -> Geo.km(x.latitude, x.longitude, o.latitude, o.longitude)));
        s.ifPresent(x -> offer(o, x));
        return s.map(x -> x.id).orElse(null);
    }

    private void offer(Order o, Scav s) {
        o.offeredTo = s.id;
        o.deadline = now() + 1000L * config("pickup-time");
        push(s.deviceToken, "type", "order", "order_id", String.valueOf(o.id), "end_date", date(o.deadline),
                "title", "New pickup order", "message", "Pickup at " + o.address);
    }

    // ---- waste banks and settlements

    Object nearestBanks(Call c) {
        // The GET form carries the same fields in its query, the filter as JSON text.
        c.query.forEach((k, v) -> c.body.add(k, k.equals("filter") ? JsonParser.parseString(v) : new JsonPrimitive(v)));
        double lat = coordinate(c, "latitude", c.user.latitude), lng = coordinate(c, "longitude", c.user.longitude);
        JsonElement f = c.body.get("filter");
        JsonObject filter = f != null && f.isJsonObject() ? f.getAsJsonObject() : new JsonObject();
        boolean onlyOnline = isTrue(filter.get("is_online")), onlyOpen = isTrue(filter.get("is_open_for_settlement"));
        return seed.wasteBanks.stream()
                .filter(b -> (!onlyOnline || b.isOnline) && (!onlyOpen || b.isOpenForSettlement))
                .sorted(Comparator.comparingDouble(b -> Geo.km(lat, lng, b.latitude, b.longitude)))
                .map(b -> map("uuid", b.uuid, "bank_name", b.name, "distance", Geo.round2(Geo.km(lat, lng, b.latitude, b.longitude)),
                        "is_online", b.isOnline, "is_open_for_settlement", b.isOpenForSettlement,
                        "waste_user_address", map("address", b.address)))
                .toList();
    }

    Object checkCart(Call c) {
        int n = cart(c.user).size();
        if (n == 0) throw new Fail(422, "There are no picked-up orders to deliver.");
        return msg(n + " picked-up order(s) ready for a waste bank");
    }

    Object selectBank(Call c) {
        WasteBank b = seed.wasteBanks.stream().filter(x -> x.uuid.equals(c.arg(0))).findFirst()
                .orElseThrow(() -> new Fail(404, "Waste bank not found"));
        List<Order> cart = cart(c.user);
        Map<String, Object> out = map("name", b.name,
                "distance", c.user.latitude == null ? 0.0 : Geo.round2(Geo.km(c.user.latitude, c.user.longitude, b.latitude, b.longitude)),
                "waste_user_address", map("address", b.address, "latitude", b.latitude, "longitude", b.longitude),
                "phone", b.phone, "bank_id", b.bankId, "total", cart.stream().mapToInt(this::total).sum());
        Map<String, List<Object>> items = new LinkedHashMap<>();
        for (Product p : products.values()) {
            List<Line> lines = cart.stream().flatMap(o -> o.items.stream()).filter(l -> l.subCategory == p.subCategory).toList();
            int q = lines.stream().mapToInt(l -> l.quantity).sum();
            if (q > 0) items.computeIfAbsent(p.category, k -> new ArrayList<>())
                    .add(map("name", p.name, "amount", q * p.price, "quantity", q));
        }
        if (!items.isEmpty()) out.put("items", items);
        return out;
    }

    Object confirmPlace(Call c) {
        WasteBank b = bankById(c.arg(0));
        if (!b.isOnline || !b.isOpenForSettlement) throw new Fail(422, "This waste bank is not accepting deliveries now.");
        List<Order> cart = cart(c.user);
        if (cart.isEmpty()) throw new Fail(422, "There are no picked-up orders to deliver.");
        Settlement st = settlements.stream().filter(x -> x.scav == c.user.id && !x.finished).findFirst()
                .orElseGet(() -> {
                    Settlement n = new Settlement(nextSettlementId++, c.user.id, b);
                    settlements.add(n);
                    return n;
                });
        for (Order o : cart) o.settlement = st.id;
        st.bank = b;
        st.updated = now();
        return map("bank_id", b.bankId, "order_id", String.valueOf(st.id));
    }

    Object displayPlaced(Call c) {
        Settlement st = settlement(c.argInt(1), c.user);
        if (!st.bank.bankId.equals(c.arg(0))) throw new Fail(404, "Settlement not found");
        WasteBank b = st.bank;
        return map("total", total(st), "image", qrUrl(st), "data", map("latitude", b.latitude, "longitude", b.longitude,
                "bank_name", b.name, "address", b.address, "phone", b.phone));
    }

    Object settlementList(Call c, boolean finished) {
        return settlements.stream().filter(st -> st.scav == c.user.id && st.finished == finished)
                .sorted(Comparator.comparingLong((Settlement st) -> st.updated).reversed())
                .map(st -> map("id", st.id, "address", st.bank.address, "updated_at", date(st.updated), "total", total(st),
                        "latitude", st.bank.latitude, "longitude", st.bank.longitude, "bank_name", st.bank.name,
                        "image", qrUrl(st), "phone", st.bank.phone))
                .toList();
    }

    Object cancelSettlement(Call c) {
        Settlement st = settlement(c.argInt(0), c.user);
        if (st.finished) throw new Fail(422, "A finished settlement can't be cancelled.");
        for (Order o : seed.orders) if (Objects.equals(o.settlement, st.id)) o.settlement = null;
        settlements.remove(st);
        return msg("Settlement cancelled, its orders are back in your cart");
    }

    Object qr(Call c) {
        Settlement st = settlements.stream().filter(x -> x.id == c.argInt(0)).findFirst()
                .orElseThrow(() -> new Fail(404, "Not found"));
        return new Blob("image/png", Geo.qrPng("SETTLEMENT-" + st.id));
    }

    Object itemImage(Call c) {
        if (!products.containsKey(c.argInt(0))) throw new Fail(404, "Not found");
        return new Blob("image/png", Geo.tilePng(c.argInt(0)));
    }

    private List<Order> cart(Scav s) {
        return seed.orders.stream().filter(o -> Objects.equals(o.scavenger, s.id) && o.picked && !o.cancelled
                && o.settlement == null).toList();
    }

    private Settlement settlement(int id, Scav s) {
        return settlements.stream().filter(x -> x.id == id && x.scav == s.id).findFirst()
                .orElseThrow(() -> new Fail(404, "Settlement not found"));
    }

    private WasteBank bankById(String bankId) {
        return seed.wasteBanks.stream().filter(x -> x.bankId.equals(bankId)).findFirst()
                .orElseThrow(() -> new Fail(404, "Waste bank not found"));
    }

    private int total(Settlement st) {
        return seed.orders.stream().filter(o -> Objects.equals(o.settlement, st.id)).mapToInt(this::total).sum();
    }

    private String qrUrl(Settlement st) {
        return base.get() + "/qr/" + st.id + ".png";
    }

    // ---- DTBM and payouts

    Object balance(Call c) {
        return map("amount", balance(c.user));
    }

    Object bankList(Call c) {
        return map("bank_details", seed.banks);
    }

    Object inquiry(Call c) {
        Account a = account(c.need("bank_code"), c.need("account_number"));
        return map("bank_inquiry", a == null ? map("status", "INVALID_ACCOUNT_NUMBER", "account_holder", "")
                : map("status", "SUCCESS", "account_holder", a.accountHolder));
    }

    Object payoutSummary(Call c) {
        String points = c.query.get("dtbm_points");
        if (points == null || points.isBlank()) throw new Fail(422, "The dtbm_points field is required.");
        int dtbm = Call.toInt("dtbm_points", points), fee = seed.payoutFee.fee, discount = discount(dtbm);
        if (dtbm <= 0) throw new Fail(422, "The dtbm_points must be greater than 0.");
        String bankName = c.query.get("bank_name");
        String code = null;
        for (JsonElement e : seed.banks)
            if (e.getAsJsonObject().get("name").getAsString().equals(bankName)) code = e.getAsJsonObject().get("bank_code").getAsString();
        return map("dtbm_points", dtbm, "fee", fee, "discount_fee", discount > 0 ? String.valueOf(discount) : "",
                "total", dtbm + fee - discount, "bank_name", bankName, "account_no", c.query.get("account_no"),
                "bank_account_name", c.query.get("bank_account_name"), "bank_code", code);
    }

    Object requestPayout(Call c) {
        int dtbm = c.needInt("dtbm");
        String type = c.need("payout_type");
        boolean online = type.equals("Online");
        if (!online && !type.equals("Offline")) throw new Fail(422, "The payout_type must be Online or Offline.");
        int min = config(online ? "minimum-payout-scavenger" : "minimum-offline-payout-scavenger");
        if (dtbm < min) throw new Fail(422, "The minimum payout is " + min + " DTBM.");
        int charge = 0;
        String description = "Offline payout";
        if (online) {
            Account a = account(c.need("bank_code"), c.need("account_no"));
            if (a == null) throw new Fail(422, "Bank account not found.");
            charge = seed.payoutFee.fee - discount(dtbm);
            description = "Transfer to " + a.bankCode.toUpperCase(Locale.ROOT) + " " + a.accountNumber + " a.n. "
                    + a.accountHolder + ", fee " + charge + " DTBM";
        }
        if (dtbm + charge > balance(c.user)) throw new Fail(422, "The requested amount exceeds your DTBM balance.");
        Payout p = new Payout();
        p.id = nextPayoutId++;
        p.scav = c.user.id;
        p.dtbm = dtbm;
        p.cost = dtbm + charge;
        p.type = type;
        p.description = description;
        p.created = now();
        payouts.add(p);
        return map("message", "Your payout request has been received", "payout_id", p.id);
    }

    Object payoutHistory(Call c) {
        return payouts.stream().filter(p -> p.scav == c.user.id)
                .map(p -> map("id", p.id, "created_at", date(p.created), "dtbm", p.dtbm, "description", p.description,
                        "payout_type", p.type, "payout_status", p.status))
                .toList();
    }

    private int balance(Scav s) {
        int credited = settlements.stream().filter(st -> st.scav == s.id && st.finished).mapToInt(this::total).sum();
        return s.points + credited - payouts.stream().filter(p -> p.scav == s.id).mapToInt(p -> p.cost).sum();
    }

    private int discount(int dtbm) {
        return dtbm >= seed.payoutFee.discountFrom ? seed.payoutFee.discount : 0;
    }

    private Account account(String bankCode, String number) {
        return seed.bankAccounts.stream().filter(a -> a.bankCode.equalsIgnoreCase(bankCode) && a.accountNumber.equals(number))
                .findFirst().orElse(null);
    }

    // ---- chat

    Object chat(Call c) {
        Order o = order(c.need("order_id"));
        if (!Objects.equals(o.scavenger, c.user.id)) throw new Fail(404, "Order not found");
        String text = c.need("message");
        Customer cu = customer(o.customerId);
        o.chats.add(new Chat(c.user.id, text));
        push(cu.deviceToken, "type", "chat", "title", c.user.name, "message", text, "data", chatData(o, c.user.id, cu.id));
        return msg("Message sent");
    }

    Object chatList(Call c) {
        Order o = order(c.arg(0));
        if (!Objects.equals(o.scavenger, c.user.id)) throw new Fail(404, "Order not found");
        return map("chatlist", o.chats.stream().map(m -> map("message", m.message(), "sender_image", imageOf(m.sender()),
                "sender", m.sender())).toList(), "user", map("id", c.user.id));
    }

    private static String chatData(Order o, int sender, int receiver) {
        return new Gson().toJson(map("order_id", String.valueOf(o.id), "sender_id", String.valueOf(sender),
                "receiver_id", String.valueOf(receiver)));
    }

    // ---- directions (a straight route)

    Object directions(Call c) {
        // Only origin and destination are read, each as "lat,lng", and any key, mode or other
        // parameter is ignored; address or place text gives INVALID_REQUEST here, where Google's
        // Directions API would geocode it.
        double[] from = latLng(c.query.get("origin")), to = latLng(c.query.get("destination"));
        if (from == null || to == null)
            return map("status", "INVALID_REQUEST", "routes", List.of(), "error_message", "origin and destination must be lat,lng");
        double km = Geo.km(from[0], from[1], to[0], to[1]);
        // Travel time assumes a steady 30 km/h over the straight-line distance, e.g. 6 km gives
        // 720 s, shown as "12 mins", while Google's Directions API times the actual road route.
        long metres = Math.round(km * 1000), seconds = Math.round(km / 30.0 * 3600), minutes = Math.max(1, Math.round(seconds / 60.0));
        Map<String, Object> leg = map(
                "distance", map("text", km < 1 ? metres + " m" : String.format(Locale.ROOT, "%.1f km", km), "value", metres),
                "duration", map("text", minutes + (minutes == 1 ? " min" : " mins"), "value", seconds),
                "start_address", placeName(from), "end_address", placeName(to),
                "start_location", map("lat", from[0], "lng", from[1]), "end_location", map("lat", to[0], "lng", to[1]));
        Map<String, Object> bounds = map(
                "northeast", map("lat", Math.max(from[0], to[0]), "lng", Math.max(from[1], to[1])),
                "southwest", map("lat", Math.min(from[0], to[0]), "lng", Math.min(from[1], to[1])));
        // Always one route with a single leg, no steps array and a polyline of just the two end
        // points, unlike Google's Directions API, which follows roads and lists the steps of each
        // leg.
        return map("status", "OK", "routes", List.of(map("summary", "", "bounds", bounds, "legs", List.of(leg),
                "overview_polyline", map("points", Geo.polyline(from[0], from[1], to[0], to[1])))));
    }

    private static double[] latLng(String text) {
        try {
            String[] p = text.split(",");
            return p.length == 2 ? new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())} : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The address of a known place within 100 m, else the coordinates. */
    private String placeName(double[] p) {
        for (Order o : seed.orders) if (Geo.km(p[0], p[1], o.latitude, o.longitude) < 0.1) return o.address;
        for (WasteBank b : seed.wasteBanks) if (Geo.km(p[0], p[1], b.latitude, b.longitude) < 0.1) return b.address;
        // Google's API would give a geocoded street address here; this stub falls back to the raw
        // coordinates to five decimals.
        return String.format(Locale.ROOT, "%.5f, %.5f", p[0], p[1]);
    }

    // ---- the customer's and the admin's side

    Object placeOrder(Call c) {
        Order o;
        if (c.str("order_id") != null) {
            o = order(c.str("order_id"));
            if (o.placed && !o.cancelled) throw new Fail(422, "This order is already placed.");
            o.cancelled = false;
            o.scavenger = null;
            o.offeredTo = null;
            o.arrived = false;
            o.declined.clear();
        } else {
            o = new Order();
            o.customerId = customer(c.needInt("customer_id")).id;
            o.address = c.need("address");
            o.addressNote = c.str("address_note") == null ? o.address : c.str("address_note");
            o.latitude = c.needDouble("latitude");
            o.longitude = c.needDouble("longitude");
            JsonElement items = c.body.get("items");
            if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0)
                throw new Fail(422, "The items field must list {sub_category, quantity}.");
            for (JsonElement e : items.getAsJsonArray()) {
                Line l = new Line();
                l.subCategory = Call.intOf(e, "sub_category");
                l.quantity = Call.intOf(e, "quantity");
                if (!products.containsKey(l.subCategory) || l.quantity <= 0)
                    throw new Fail(422, "Unknown sub_category or bad quantity: " + e);
                o.items.add(l);
            }
            o.id = nextOrderId++;
            seed.orders.add(o);
        }
        o.placed = true;
        o.createdAt = date(now());
        return map("order_id", String.valueOf(o.id), "offered_to", offerToNearestScavenger(o));
    }

    Object customerChat(Call c) {
        Order o = order(c.need("order_id"));
        if (o.scavenger == null) throw new Fail(422, "No scavenger has taken this order.");
        String text = c.need("message");
        Customer cu = customer(o.customerId);
        o.chats.add(new Chat(cu.id, text));
        push(scav(o.scavenger).deviceToken, "type", "chat", "title", cu.name, "message", text, "data", chatData(o, cu.id, o.scavenger));
        return msg("Message sent");
    }

    Object customerCancel(Call c) {
        Order o = order(c.arg(0));
        if (!o.placed || o.cancelled || o.picked) throw new Fail(422, "This order can't be cancelled.");
        Integer to = o.scavenger != null ? o.scavenger : offered(o) ? o.offeredTo : null;
        o.cancelled = true;
        o.offeredTo = null;
        String text = c.str("message") == null ? "Order " + o.id + " was cancelled by the customer" : c.str("message");
        if (to != null) push(scav(to).deviceToken, "type", "cancel order", "title", "Order cancelled", "message", text,
                "order_id", String.valueOf(o.id));
        return map("message", "Order cancelled", "notified", to);
    }

    Object confirmSettlement(Call c) {
        Settlement st = settlements.stream().filter(x -> x.id == c.argInt(0)).findFirst()
                .orElseThrow(() -> new Fail(404, "Settlement not found"));
        if (st.finished) throw new Fail(422, "This settlement is already finished.");
        st.finished = true;
        st.updated = now();
        return map("message", "Settlement confirmed", "total", total(st), "amount", balance(scav(st.scav)));
    }

    Object transferPayout(Call c) {
        Payout p = payouts.stream().filter(x -> x.id == c.argInt(0)).findFirst()
                .orElseThrow(() -> new Fail(404, "Payout not found"));
        if (!p.status.equals("PENDING")) throw new Fail(422, "This payout is already " + p.status + ".");
        p.status = "DONE";
        push(scav(p.scav).deviceToken, "type", "dtbm transfer", "title", "DTBM",
                "message", "Your payout of " + p.dtbm + " DTBM has been transferred");
        return map("message", "Payout transferred", "payout_status", p.status);
    }

    Object notice(Call c) {
        String title = c.need("title"), text = c.need("message"), phone = c.str("phone");
        List<Scav> to = phone == null ? seed.scavengers : List.of(Optional.ofNullable(byPhone(phone))
                .orElseThrow(() -> new Fail(404, "Phone number is not registered")));
        for (Scav s : to) push(s.deviceToken, "type", "notification", "title", title, "message", text);
        return map("message", "Notice sent", "count", to.size());
    }

    // ---- helpers

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> msg(String message) {
        return map("message", message);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String date(long ms) {
        return DATE.format(Instant.ofEpochMilli(ms));
    }

    private static boolean isTrue(JsonElement e) {
        return e != null && e.isJsonPrimitive() && e.getAsString().equalsIgnoreCase("true");
    }

    private static double coordinate(Call c, String key, Double fallback) {
        String v = c.str(key);
        if (v == null || v.isBlank() || v.equals("null")) {
            if (fallback == null) throw new Fail(422, "Your location is not known yet.");
            return fallback;
        }
        return c.needDouble(key);
    }

    private static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private void push(String deviceToken, String... kv) {
        Map<String, String> data = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) data.put(kv[i], kv[i + 1]);
        if (deviceToken == null || deviceToken.isBlank()) {
            log("push not sent (no device token): " + data);
            return;
        }
        outbox.computeIfAbsent(deviceToken, k -> new ArrayList<>()).add(data);
        log("push to " + deviceToken + ": " + data);
    }

    private int config(String key) {
        for (JsonElement e : seed.config) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("config_key").getAsString().equals(key)) return Integer.parseInt(o.get("config_value").getAsString());
        }
        throw new IllegalStateException("No config entry " + key);
    }

    private String imageOf(int userId) {
        Scav s = scav(userId);
        return s == null || s.image == null ? "" : base.get() + "/uploads/" + s.image;
    }

    private String itemImage(Product p) {
        return base.get() + "/images/items/" + p.subCategory + ".png";
    }

    private int total(Order o) {
        return o.items.stream().mapToInt(l -> l.quantity * products.get(l.subCategory).price).sum();
    }

    private Scav scav(int id) {
        return seed.scavengers.stream().filter(s -> s.id == id).findFirst().orElse(null);
    }

    private Scav byPhone(String phone) {
        return seed.scavengers.stream().filter(s -> s.phone.equals(phone)).findFirst().orElse(null);
    }

    private Customer customer(int id) {
        return seed.customers.stream().filter(s -> s.id == id).findFirst()
                .orElseThrow(() -> new Fail(404, "Customer not found"));
    }

    private Order order(String id) {
        return seed.orders.stream().filter(o -> String.valueOf(o.id).equals(id.trim())).findFirst()
                .orElseThrow(() -> new Fail(404, "Order not found"));
    }

    /** The order in the path, if it is this scavenger's and still wanted by its customer. */
    private Order mine(Call c) {
        Order o = order(c.arg(0));
        if (!Objects.equals(o.scavenger, c.user.id) || o.cancelled) throw new Fail(404, "Order not found");
        return o;
    }

    // ---- the seed's shape (snake_case keys) and the runtime records

    private static final class Seed {
        JsonArray config, appVersions, cancelReasons, banks;
        JsonObject terms;
        List<Scav> scavengers;
        List<Customer> customers;
        List<Category> categories;
        List<Order> orders;
        List<WasteBank> wasteBanks;
        List<Account> bankAccounts;
        Fee payoutFee;
    }

    static final class Scav {
        int id, points;
        String name, phone, email, referralCode, createdAt, deviceToken, image;
        Double latitude, longitude;
        boolean isOnline;
    }

    private static final class Customer {
        int id;
        String name, phone, deviceToken;
    }

    private static final class Category {
        String name;
        List<Product> items;
    }

    private static final class Product {
        int subCategory, price;
        String name, category;
    }

    private static final class Line {
        int subCategory, quantity;
    }

    private static final class Order {
        int id, customerId;
        String address, addressNote, createdAt;
        double latitude, longitude;
        boolean placed, cancelled, arrived, picked;
        List<Line> items = new ArrayList<>();
        Integer offeredTo, scavenger, settlement;
        long deadline;
        Set<Integer> declined = new HashSet<>();
        List<String> reasons = new ArrayList<>();
        List<Chat> chats = new ArrayList<>();
    }

    private record Chat(int sender, String message) {}

    private static final class WasteBank {
        String uuid, bankId, name, address, phone;
        double latitude, longitude;
        boolean isOnline, isOpenForSettlement;
    }

    private static final class Account {
        String bankCode, accountNumber, accountHolder;
    }

    private static final class Fee {
        int fee, discount, discountFrom;
    }

    private static final class Settlement {
        final int id, scav;
        WasteBank bank;
        long updated;
        boolean finished;

        Settlement(int id, int scav, WasteBank bank) {
            this.id = id;
            this.scav = scav;
            this.bank = bank;
        }
    }

    private static final class Payout {
        int id, scav, dtbm, cost;
        String type, description, status = "PENDING";
        long created;
    }
}
