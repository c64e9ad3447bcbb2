// Stand-in for the token server behind http://tokens.example/cfest/save_token_to_db.php, which
// can't be had here: appends each POSTed form field fcm_token to a file, one a line.
// Run: java stubs/TokenServer.java PORT FILE
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class TokenServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/cfest/save_token_to_db.php", exchange -> {
            String answer = "no fcm_token";
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (pair.startsWith("fcm_token=")) {
                    String token = URLDecoder.decode(pair.substring(10), "UTF-8") + "\n";
                    Files.write(Paths.get(args[1]), token.getBytes(StandardCharsets.UTF_8),
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                    answer = "saved";
                }
            }
            exchange.sendResponseHeaders(answer.equals("saved") ? 200 : 400, answer.length());
            exchange.getResponseBody().write(answer.getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
    }
}
