// Data of the backend replacement (BackendServer): held in memory, seeded from seed.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    static final ZoneId ZONE = ZoneOffset.ofHours(7);
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");

    static final class Hall {
        int id;
        String name;
        JsonObject cinema;
        List<JsonObject> places = new ArrayList<>();
    }

    static final class Perf {
        int id;
        JsonObject film;
        JsonObject flags;
        JsonArray tag;
        Hall hall;
        LocalDateTime start;
        double price;
    }

    static final class Client {
        JsonObject json;
        String password;
        String pendingPhone;
        JsonArray socialNetworks;
        Set<String> subs = new LinkedHashSet<>();
    }

    static final class Order {
        String id;
        Client client;
        Perf perf;
        List<Integer> places;
        boolean booking;
        boolean paid;
        int state;
        double sum;
        String pass;
        LocalDateTime created;
        JsonObject holder;
    }

    static final class Msg {
        String clientId;
        LocalDateTime at;
        JsonObject json;
    }

    final LocalDate today = LocalDate.now(ZONE);
    final Map<Integer, String> cities = new LinkedHashMap<>();
    final Map<Integer, Hall> halls = new LinkedHashMap<>();
    final Map<String, JsonObject> films = new LinkedHashMap<>();
    final Map<String, String> genres = new HashMap<>();
    final List<Perf> perfs = new ArrayList<>();
    final List<Client> clients = new ArrayList<>();
    final Map<String, Client> tokens = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Msg> messages = new ArrayList<>();
    final List<JsonObject> articles = new ArrayList<>();
    final Map<String, JsonObject> certificates = new HashMap<>();
    final Map<String, String> outbox = new HashMap<>();
    final Map<String, String> devices = new LinkedHashMap<>();
    final List<String> pushes = new ArrayList<>();
    final JsonObject config;
    final int days;

    Store(String server) {
        JsonObject seed;
        try (InputStreamReader in = new InputStreamReader(
                Store.class.getResourceAsStream("/stubs/server/seed.json"), StandardCharsets.UTF_8)) {
            StringBuilder text = new StringBuilder();
            char[] buf = new char[8192];
            for (int n; (n = in.read(buf)) > 0; ) text.append(buf, 0, n);
            seed = JsonParser.parseString(text.toString().replace("{server}", server)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
        days = seed.get("days").getAsInt();
        config = seed.getAsJsonObject("config");
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            cities.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject().get("name").getAsString());
        }
        JsonObject maps = seed.getAsJsonObject("maps");
        for (JsonElement e : seed.getAsJsonArray("cinemas")) {
            JsonObject cinema = e.getAsJsonObject();
            for (JsonElement h : cinema.getAsJsonArray("halls")) {
                Hall hall = new Hall();
                hall.id = h.getAsJsonObject().get("id").getAsInt();
                hall.name = h.getAsJsonObject().get("name").getAsString();
                hall.cinema = cinema;
                buildPlaces(hall, maps.getAsJsonArray(h.getAsJsonObject().get("map").getAsString()));
                halls.put(hall.id, hall);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("genres")) {
            genres.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().get("name").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("films")) {
            films.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        Map<String, Perf> bySlot = new HashMap<>();
        JsonArray slots = seed.getAsJsonArray("slots");
        int nextPerf = 1001;
        for (int d = -2; d < days; d++) {
            for (int s = 0; s < slots.size(); s++) {
                JsonObject slot = slots.get(s).getAsJsonObject();
                JsonArray times = slot.getAsJsonArray("times");
                for (int t = 0; t < times.size(); t++) {
                    Perf p = new Perf();
                    p.id = nextPerf++;
                    p.film = films.get(slot.get("film").getAsString());
                    p.hall = halls.get(slot.get("hall").getAsInt());
                    p.start = today.plusDays(d).atTime(LocalTime.parse(times.get(t).getAsString()));
                    p.price = slot.get("price").getAsDouble();
                    p.flags = slot.has("flags") ? slot.getAsJsonObject("flags") : new JsonObject();
                    p.tag = slot.has("tag") ? slot.getAsJsonArray("tag") : new JsonArray();
                    perfs.add(p);
                    bySlot.put(s + ":" + d + ":" + t, p);
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("clients")) {
            JsonObject o = e.getAsJsonObject();
            Client c = new Client();
            c.json = o.getAsJsonObject("client");
            c.password = o.get("password").getAsString();
            c.socialNetworks = o.getAsJsonArray("sn");
            for (JsonElement s : o.getAsJsonArray("subs")) c.subs.add(s.getAsString());
            clients.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            Order order = new Order();
            order.id = o.get("id").getAsString();
            order.client = client(o.get("client").getAsString());
            order.perf = bySlot.get(o.get("slot").getAsInt() + ":" + o.get("day").getAsInt() + ":" + o.get("time").getAsInt());
            order.places = new ArrayList<>();
            for (JsonElement i : o.getAsJsonArray("places")) {
                order.places.add(order.perf.hall.places.get(i.getAsInt()).get("IdPlace").getAsInt());
            }
            order.paid = o.get("paid").getAsBoolean();
            order.state = o.get("state").getAsInt();
            order.sum = order.perf.price * order.places.size();
            order.pass = String.valueOf(100000 + Math.abs(order.id.hashCode()) % 900000);
            order.created = order.perf.start.minusDays(3);
            orders.add(order);
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject o = e.getAsJsonObject();
            Msg msg = new Msg();
            msg.clientId = o.remove("client").getAsString();
            msg.at = now().plusDays(o.get("createdAt").getAsInt()).withNano(0);
            o.addProperty("createdAt", msg.at.format(DATE_TIME));
            msg.json = o;
            messages.add(msg);
        }
        messages.sort((a, b) -> b.at.compareTo(a.at));
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("date", day(o.get("date").getAsInt()));
            articles.add(o);
        }
        for (JsonElement e : seed.getAsJsonArray("certificates")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("RegDate", day(o.get("RegDate").getAsInt()));
            o.addProperty("TillDate", day(o.get("TillDate").getAsInt()));
            certificates.put(o.get("uid").getAsString(), o);
        }
    }

    /** Rows of the map: S seat, I accessible seat, V VIP seat, L love-seat half (two in a row make a pair), '.' gap. */
    private void buildPlaces(Hall hall, JsonArray rows) {
        boolean vipHall = rows.toString().contains("V");
        int pairs = 0;
        for (int r = 0; r < rows.size(); r++) {
            String row = rows.get(r).getAsString();
            int number = 0;
            boolean pairOpen = false;
            for (int col = 0; col < row.length(); col++) {
                char kind = row.charAt(col);
                if (kind == '.') continue;
                JsonObject p = new JsonObject();
                p.addProperty("IdPlace", hall.id * 1000 + hall.places.size() + 1);
                String section = kind == 'I' ? "Инвалиды" : kind == 'V' ? "VIP" : "Партер";
                String zone = section;
                int idSection = kind == 'I' ? 2 : kind == 'V' ? 4 : 1;
                if (kind == 'L') {
                    if (!pairOpen) pairs++;
                    pairOpen = !pairOpen;
                    section = "Диван " + pairs;
                    zone = vipHall ? "VIP" : "Диваны";
                    idSection = 100 + pairs;
                }
                p.addProperty("SectionName", section);
                p.addProperty("PlaceRow", r + 1);
                p.addProperty("PlacePlace", ++number);
                p.addProperty("PosX", col * 40);
                p.addProperty("PosY", r * 45);
                p.addProperty("IdSection", idSection);
                p.addProperty("IdMetric", kind == 'L' ? 5 : 1);
                p.addProperty("ZoneName", zone);
                hall.places.add(p);
            }
        }
    }

    String day(int offset) {
        return today.plusDays(offset).atTime(12, 0).format(DATE_TIME);
    }

    LocalDateTime now() {
        return LocalDateTime.now(ZONE);
    }

    Client client(String id) {
        for (Client c : clients) if (c.json.get("idclient").getAsString().equals(id)) return c;
        return null;
    }

    /** A login is the client's Login, e-mail or phone. */
    Client byLogin(String login) {
        if (login == null) return null;
        for (Client c : clients) {
            if (login.equals(str(c.json, "Login")) || login.equalsIgnoreCase(str(c.json, "email"))
                    || login.equals(str(c.json, "Cellular"))) return c;
        }
        return null;
    }

    Perf perf(int id) {
        for (Perf p : perfs) if (p.id == id) return p;
        return null;
    }

    Order order(String id) {
        for (Order o : orders) if (o.id.equals(id)) return o;
        return null;
    }

    /** Place id -> state (2 bought, 5 booked) of the places that orders hold. */
    Map<Integer, Integer> taken(Perf p) {
        Map<Integer, Integer> states = new HashMap<>();
        for (Order o : orders) {
            if (o.perf == p && o.state != 3) for (int id : o.places) states.put(id, o.paid ? 2 : 5);
        }
        return states;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
