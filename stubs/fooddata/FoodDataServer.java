/*
 * Serves on a loopback port the two food-data calls the app makes, answering from a JSON file read
 * once at construction; handle checks the api_key first and then routes by path.
 */
package fooddata;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the food-data web API that RetrofitFactory names, which these machines cannot
 * reach. Written from the app's own callers (FoodApi and the DTO adapters), it serves on a loopback
 * port the two calls that FoodApi makes and computes each answer from a JSON data file and the
 * request:
 * <ul>
 * <li>GET .../v1/foods/search?query=Q&amp;pageSize=N gives {"data": [...]}: the foods whose
 * description holds every word of Q, case ignored, at most N, in the file's order;</li>
 * <li>GET .../v1/food/{fdcId} gives that food with its foodNutrients, or 404 for an unknown id.</li>
 * </ul>
 * A request without an api_key query parameter answers 403, whatever its path; any key is taken.
 * Run it as {@code FoodDataServer PORT DATA_FILE} (port 0: any free port).
 */
public final class FoodDataServer
{
	/** A food of the data file, as the app's FoodDto and DetailsDto read it. */
	static final class Food
	{
		String fdcId;

		String description;

		String brandOwner;

		String group;

		List<Nutrient> foodNutrients;
	}

	/** A nutrient of a food, as the app's NutrientDto reads it. */
	static final class Nutrient
	{
		int number;

		String name;

		double amount;

		String unitName;
	}

	/** The search answer, as the app's FoodsWrapper reads it. */
	static final class Wrapper
	{
		List<Food> data;
	}

	private static final Pattern SEARCH = Pattern.compile(".*/v1/foods/search/?");

	private static final Pattern DETAILS = Pattern.compile(".*/v1/food/([^/]+)");

	private final Moshi moshi = new Moshi.Builder().build();

	private final JsonAdapter<Food> foodAdapter = moshi.adapter(Food.class);

	private final JsonAdapter<Wrapper> wrapperAdapter = moshi.adapter(Wrapper.class);

	private final List<Food> foods;

	private final HttpServer server;

	private FoodDataServer(final int port, final Path dataFile) throws IOException
	{
		final JsonAdapter<List<Food>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, Food.class));
		foods = listAdapter.fromJson(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
	}

	/** Starts serving on the loopback port (0: any free port). */
	public static FoodDataServer start(final int port, final Path dataFile) throws IOException
	{
		final FoodDataServer foodDataServer = new FoodDataServer(port, dataFile);
		foodDataServer.server.start();
		return foodDataServer;
	}

	public int port()
	{
		return server.getAddress().getPort();
	}

	/** The base URL that the app's fooddata.baseUrl setting takes. */
	public String baseUrl()
	{
		return "http://127.0.0.1:" + port() + "/fdc/";
	}

	public void stop()
	{
		server.stop(0);
	}

	private void handle(final HttpExchange exchange) throws IOException
	{
		final Map<String, String> query = queryOf(exchange.getRequestURI().getRawQuery());
		final String path = exchange.getRequestURI().getPath();
		final Matcher details = DETAILS.matcher(path);
		// Any api_key value is let in here, even an empty one, whereas the real food-data API's
		// key gateway answers 403 for a key it does not know.
		if (!query.containsKey("api_key"))
		{
			send(exchange, 403, "{\"error\":\"API_KEY_MISSING\"}");
		}
		else if (SEARCH.matcher(path).matches())
		{
			final Wrapper wrapper = new Wrapper();
			wrapper.data = search(query.getOrDefault("query", ""), query.get("pageSize"));
			send(exchange, 200, wrapperAdapter.toJson(wrapper));
		}
		else if (details.matches() && find(details.group(1)) != null)
		{
			final Food food = find(details.group(1));
			final Food answer = new Food();
			answer.fdcId = food.fdcId;
			answer.description = food.description;
			answer.brandOwner = food.brandOwner;
			answer.foodNutrients = food.foodNutrients;
			send(exchange, 200, foodAdapter.toJson(answer));
		}
		else
		{
			send(exchange, 404, "{\"error\":\"NOT_FOUND\"}");
		}
	}

	private List<Food> search(final String terms, final String pageSize)
	{
		final int limit = pageSize == null ? Integer.MAX_VALUE : Integer.parseInt(pageSize);
		final List<Food> found = new ArrayList<>();
		for (final Food food : foods)
		{
			// Hits are kept in the data file's order by a plain substring test of each word,
			// whereas the real search ranks its hits by relevance.
			if (found.size() < limit && matches(food.description, terms))
			{
				final Food answer = new Food();
				answer.fdcId = food.fdcId;
				answer.description = food.description;
				answer.brandOwner = food.brandOwner;
				answer.group = food.group;
				found.add(answer);
			}
		}
		return found;
	}

	private static boolean matches(final String description, final String terms)
	{
		final String text = description.toLowerCase(Locale.ROOT);
		for (final String word : terms.toLowerCase(Locale.ROOT).split("\\s+"))
		{
			if (!text.contains(word))
			{
				return false;
			}
		}
		return true;
	}

	private Food find(final String fdcId)
	{
		for (final Food food : foods)
		{
			if (food.fdcId.equals(fdcId))
			{
				return food;
			}
		}
		return null;
	}

	private static Map<String, String> queryOf(final String rawQuery)
	{
		final Map<String, String> query = new HashMap<>();
		if (rawQuery != null)
		{
			for (final String pair : rawQuery.split("&"))
			{
				final int equals = pair.indexOf('=');
				final String name = equals < 0 ? pair : pair.substring(0, equals);
				final String value = equals < 0 ? "" : pair.substring(equals + 1);
				query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
		return query;
	}

	private static void send(final HttpExchange exchange, final int status, final String json) throws IOException
	{
		final byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}

	public static void main(final String[] args) throws IOException
	{
		final FoodDataServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("Food-data stand-in serving at " + server.baseUrl());
	}
}
