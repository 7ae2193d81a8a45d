/*
 * Stand-in for the vCenter client that loads the plug-in, which can't be had here: the host's part
 * only. It turns a command line into a request of the plug-in's UI and prints the answer as JSON.
 *   VSphereClient ENTRY_ID [key=value ...] [privileges=NAME,NAME]   (all privileges when absent)
 *   VSphereClient echo TEXT
 * The plug-in's files go where -Dsmcredfish.dir=... says, else in the user's home folder.
 */
package stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.mycompany.smcredfish.enume.VCenterPrivileges;
import com.mycompany.smcredfish.services.SMCRedfishService;
import com.mycompany.smciredfishvsphereclientpluginforhtml5.services.EchoServiceImpl;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class VSphereClient {
    public static void main(String[] args) {
        try {
            if (args[0].equals("echo")) {
                System.out.println(new EchoServiceImpl().echo(args[1]));
                return;
            }
            Map<String, String> request = new HashMap<>();
            for (int i = 1; i < args.length; i++) {
                String[] pair = args[i].split("=", 2);
                request.put(pair[0], pair[1]);
            }
            Set<VCenterPrivileges> privileges = EnumSet.allOf(VCenterPrivileges.class);
            if (request.containsKey("privileges")) {
                privileges.clear();
                for (String name : request.get("privileges").split(",")) {
                    if (!name.isEmpty()) privileges.add(VCenterPrivileges.valueOf(name));
                }
            }
            Map<String, Object> answer = new SMCRedfishService().getData(args[0], request, privileges);
            System.out.println(new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(new TreeMap<>(answer)));
        } catch (Exception e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }
}
