/*
 * Drives SMCRedfishService.getData from end to end. Each test points smcredfish.dir at a fresh
 * temporary folder, starts an HTTPS BMC server from redfish.json (optionally edited), and saves
 * esxi1's login through the loginrecord entry. It then calls entries and checks the returned maps,
 * or reads the chassis back over Redfish. Other tests cover privilege gating, empty member lists,
 * refused patches, a wrong saved password, per-host login storage and its file mode, the logs
 * properties and unknown entries.
 */
package com.mycompany.smcredfish.services;

import static org.junit.Assert.*;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.mycompany.smcredfish.enume.VCenterPrivileges;
import com.mycompany.smcredfish.properties.LoginProperties;
import com.mycompany.smcredfish.properties.LogsProperties;
import com.mycompany.smcredfish.properties.modal.LoginInfo;
import com.mycompany.smciredfishvsphereclientpluginforhtml5.services.EchoServiceImpl;
import com.sun.net.httpserver.HttpsServer;
import com.velvera.smcredfish4j.connect.client.SessionAuthClient;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.*;
import java.util.function.Consumer;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

import stubs.Bmc;

/** Each job as the vCenter client calls it, against the BMC stand-in, then the rules they rest on. */
public class SMCRedfishServiceTest {
    /**
     * This grants every privilege, so all sensor and config sections are readable unless a test
     * passes a smaller set.
     */
    private static final Set<VCenterPrivileges> ALL = EnumSet.allOf(VCenterPrivileges.class);
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private HttpsServer bmc;
    private String bmcIp;

    @Before
    public void useTemporaryFolder() {
        // CommonProperties.getFile reads this property on each access, so the properties files
        // written during the test go into the temporary folder.
        System.setProperty("smcredfish.dir", dir.getRoot().getPath());
    }

    @After
    public void stopBmc() {
        // bmc stays null in tests that never call start.
        if (bmc != null) bmc.stop(0);
    }

    /** Starts the BMC on the shipped data, changed by edit, and saves esxi1's login with password. */
    private void start(Consumer<ObjectNode> edit, String password) throws Exception {
        // The path is relative, so it resolves against the working directory, and the tests must
        // run from the project root.
        ObjectNode data = (ObjectNode) MAPPER.readTree(new File("stubs/bmc/redfish.json"));
        // The top-level keys are Redfish paths, so an edit can empty a member list or drop a
        // resource before the file is written.
        edit.accept(data);
        File file = dir.newFile();
        MAPPER.writeValue(file, data);
        // The server accepts only admin with secret, while the saved password is the password
        // argument; this lets the wrong-password test differ.
        bmc = Bmc.start(0, "admin", "secret", file.getPath());
        bmcIp = "127.0.0.1:" + bmc.getAddress().getPort();
        // The login is saved under esxi1, the host that call puts in every request, so later calls
        // find it.
        call("loginrecord", ALL, "username", "admin", "password", password);
    }

    private Map<String, Object> call(String entryId, Set<VCenterPrivileges> privileges, String... pairs) throws Exception {
        // Map.of rejects null values, so String.valueOf turns an unset bmcIp into the text null.
        Map<String, String> request = new HashMap<>(Map.of("host", "esxi1", "bmcIp", String.valueOf(bmcIp)));
        // pairs alternate key and value; an odd count throws ArrayIndexOutOfBoundsException at
        // pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) request.put(pairs[i], pairs[i + 1]);
        return new SMCRedfishService().getData(entryId, request, privileges);
    }

    private String chassis(String property) throws Exception {
        // Reads the chassis straight from the server with its own credentials, so a check sees
        // what a patch really changed; the argument is a JSON Pointer.
        return new SessionAuthClient("https://" + bmcIp, "admin", "secret").get("/redfish/v1/Chassis/1").at(property).asText();
    }

    @Test
    public void sensorReadsVoltagesTemperaturesAndFansInOrder() throws Exception {
        start(data -> {}, "secret");
        Map<String, Object> answer = call("sensor", ALL);
        assertEquals("Y", answer.get("keySensorPriv"));
        // assertEquals compares with equals, so the type matters: the size here is the String "8",
        // while the empty case expects the Integer 0.
        assertEquals("8", answer.get("keySensorSize"));
        assertEquals("Enabled | 12V | 12.6 V | 13.2 V | 13.8 V | 11.4 V | 10.8 V | 10.2 V | 12.1 V | 0.0 V | 15.0 V", answer.get("keySensor0"));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // Fields are split on the " | " separator from PluginUtil.stringMaster. Index 1 is the
            // name and index 8 the reading; in keySensor0 these are 12V and 12.1 V.
            String[] row = ((String) answer.get("keySensor" + i)).split(" \\| ");
            rows.add(row[1] + "=" + row[8]);
        }
        // Voltages come first, then temperatures, then fans.
        assertEquals(List.of("12V=12.1 V", "5VCC=5.02 V", "VBAT=3.1 V", "CPU Temp=41 C", "System Temp=30 C",
                "Peripheral Temp=35 C", "FAN1=3200 RPM", "FAN2=3300 RPM"), rows);
    }

    @Test
    public void configReadsEverySectionAndMasksSecrets() throws Exception {
        start(data -> {}, "secret");
        Map<String, Object> answer = call("config", ALL);
        assertEquals(1, answer.get("keyConfigurationSize"));
        // 25 is the size, plus a section value and a Priv flag for each of the 12 config
        // privileges.
        assertEquals(25, answer.size());
        String all = answer.toString();
        // These lines are matched against the whole map's toString, so each one must appear
        // unbroken inside a single value.
        for (String line : List.of("LDAP Enabled: Y\nLDAP Authentication Over SSL: N\n", "LDAP Password: ********", "Radius Secret: ********",
                "Smtp Password: ********", "Filter Rule Members: 10.0.0.0/24, 192.168.1.10/32", "Server IP: 10.0.0.40\nPort Number: 514")) {
            assertTrue(line, all.contains(line));
        }
        // Checks that no masked value leaks anywhere in the map.
        assertFalse(all.contains("-secret"));
    }

    @Test
    public void uidControlTurnsTheLightOnAndOff() throws Exception {
        start(data -> {}, "secret");
        assertEquals(Map.of("result", "Y"), call("uidctrl", ALL, "uidState", "on"));
        // The value is read back from the server, so the test proves the patch arrived and not
        // just that result was Y.
        assertEquals("Lit", chassis("/IndicatorLED"));
        assertEquals(Map.of("result", "Y"), call("uidctrl", ALL, "uidState", "off"));
        assertEquals("Off", chassis("/IndicatorLED"));
    }

    @Test
    public void intrusionSensorResetMakesItNormal() throws Exception {
        start(data -> {}, "secret");
        assertEquals(Map.of("result", "Y"), call("intrusionSensorReset", ALL));
        assertEquals("Normal", chassis("/PhysicalSecurity/IntrusionSensor"));
    }

    @Test
    public void logsAreKeptWithTheirReadingStatusPerBmc() {
        // X means nothing has been recorded for that BMC. initializeReadingStatus sets N, and
        // after writeLogs the status counts as ready. No server is needed here.
        assertEquals("X", LogsProperties.getReadingStatus("10.0.0.1"));
        LogsProperties.initializeReadingStatus("10.0.0.1");
        assertEquals("N", LogsProperties.getReadingStatus("10.0.0.1"));
        assertEquals(List.of(), LogsProperties.getLogs("10.0.0.1"));
        LogsProperties.writeLogs("10.0.0.1", List.of("first", "second"));
        assertTrue(LogsProperties.isLogsReady(LogsProperties.getReadingStatus("10.0.0.1")));
        assertEquals(List.of("first", "second"), LogsProperties.getLogs("10.0.0.1"));
        assertEquals("X", LogsProperties.getReadingStatus("10.0.0.2"));
    }

    @Test
    public void echoAnswersWhatItIsGiven() {
        assertEquals("hello", new EchoServiceImpl().echo("hello"));
    }

    @Test
    public void privilegesGateSensorAndConfigSections() throws Exception {
        start(data -> {}, "secret");
        // Without PRIV_SENSOR, the sensor job returns only its flag.
        assertEquals(Map.of("keySensorPriv", "N"), call("sensor", EnumSet.noneOf(VCenterPrivileges.class)));
        Map<String, Object> answer = call("config", EnumSet.of(VCenterPrivileges.PRIV_CONFIG_NTP));
        assertTrue(((String) answer.get("keyNTP")).startsWith("Name: NTP\nNTP Enable: Y\n"));
        assertEquals("Y", answer.get("keyNTPPriv"));
        assertEquals("N", answer.get("keyLDAPPriv"));
        // 14 is the size, plus the NTP section and all 12 Priv flags; a section without its
        // privilege adds only its flag.
        assertEquals(14, answer.size());
    }

    @Test
    public void noChassisOrManagerGivesSizeZero() throws Exception {
        start(data -> {
            ((ObjectNode) data.get("/redfish/v1/Chassis")).putArray("Members");
            ((ObjectNode) data.get("/redfish/v1/Managers")).putArray("Members");
        }, "secret");
        assertEquals(0, call("sensor", ALL).get("keySensorSize"));
        Map<String, Object> answer = call("config", ALL);
        assertEquals(0, answer.get("keyConfigurationSize"));
        assertEquals("Y", answer.get("keySyslogPriv"));
        // 13 is the size plus the 12 Priv flags, which still follow the privileges when there is
        // no manager.
        assertEquals(13, answer.size());
    }

    @Test
    public void refusedPatchGivesResultN() throws Exception {
        // Without Chassis/1, the PATCH of both actions fails, and the jobs report result N instead
        // of throwing.
        start(data -> data.remove("/redfish/v1/Chassis/1"), "secret");
        assertEquals(Map.of("result", "N"), call("uidctrl", ALL, "uidState", "on"));
        assertEquals(Map.of("result", "N"), call("intrusionSensorReset", ALL));
    }

    @Test
    public void wrongSavedPasswordThrowsTheRefusal() throws Exception {
        // The saved password differs from the server's, so the session is refused with 401 and
        // getData throws instead of returning a map.
        start(data -> {}, "wrong");
        Exception refusal = assertThrows(Exception.class, () -> call("sensor", ALL));
        assertTrue(refusal.getMessage().contains("401"));
    }

    @Test
    public void loginsAreKeptPerHostAndReadOnlyByTheirOwner() throws Exception {
        LoginProperties.write(new LoginInfo("esxi1", "admin", "old"));
        LoginProperties.write(new LoginInfo("esxi2", "root", "other"));
        // A second write for esxi1 replaces its password, while esxi2's entry stays.
        LoginProperties.write(new LoginInfo("esxi1", "admin", "new"));
        assertEquals("new", LoginProperties.read("esxi1").getPassword());
        assertEquals("other", LoginProperties.read("esxi2").getPassword());
        // An unknown host reads as empty strings, but a blank host gives null.
        assertEquals("", LoginProperties.read("esxi3").getUsername());
        assertEquals("", LoginProperties.read("esxi3").getPassword());
        assertNull(LoginProperties.read(" "));
        // getPosixFilePermissions throws UnsupportedOperationException on a non-POSIX file system.
        // The pattern needs owner read at index 0 and no read for others at index 6, so rw-------
        // matches.
        String mode = PosixFilePermissions.toString(Files.getPosixFilePermissions(new File(dir.getRoot(), "login-info.properties").toPath()));
        assertTrue(mode, mode.matches("r.{5}-.."));
    }

    @Test
    public void entryWithoutAClassGivesAnEmptyMap() throws Exception {
        // bmcreset has no branch in getData, and nosuch is unknown; both give the empty map.
        assertEquals(Map.of(), call("bmcreset", ALL));
        assertEquals(Map.of(), call("nosuch", ALL));
    }
}
