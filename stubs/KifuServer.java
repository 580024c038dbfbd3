/*
 * 棋譜サーバの代わり (stand-in): 本物の棋譜サーバは再現しない。このマシンの上で動かし、
 * MainActivity.postKifu の POST を一つずつファイルに保存して、一行表示するだけのもの。
 * 起動: java stubs/KifuServer.java 8080 DIR
 */
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class KifuServer {
	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		Path dir = Paths.get(args[1]);
		Files.createDirectories(dir);
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/kifu", ex -> {
			String query = ex.getRequestURI().getQuery();
			String word = (query != null && query.startsWith("word=")) ? query.substring(5) : "none";
			byte[] kifu;
			try (InputStream is = ex.getRequestBody()) {
				kifu = is.readAllBytes();
			}
			int code = 405;
			if (ex.getRequestMethod().equals("POST")) {
				Path file = dir.resolve(System.currentTimeMillis() + "-" + word.replaceAll("\\W", "") + ".sgf");
				Files.write(file, kifu);
				System.out.println(word + " " + file + " " + kifu.length + " bytes");
				code = 200;
			}
			ex.sendResponseHeaders(code, -1);
			ex.close();
		});
		server.start();
		System.out.println("KifuServer on port " + port + ", records in " + dir);
	}
}
