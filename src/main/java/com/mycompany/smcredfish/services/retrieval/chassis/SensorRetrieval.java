/*
 * Collects the voltage, temperature and fan readings of a BMC's first chassis into a flat map.
 * Each sensor becomes one string that PluginUtil.stringMaster builds from its state, name, six
 * thresholds, reading and range. The strings are stored under keySensor plus an index that keeps
 * counting across the three sensor kinds, and keySensorSize holds the total. The privilege flag is
 * stored first, so a caller can tell a denied request from a chassis with no sensors.
 */
package com.mycompany.smcredfish.services.retrieval.chassis;

import com.mycompany.smcredfish.enume.VCenterPrivileges;
import com.mycompany.smcredfish.services.retrieval.SMCRedfishDeal;
import com.mycompany.smcredfish.services.retrieval.modal.RetrievalParams;
import com.mycompany.smcredfish.util.PluginUtil;
import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.attr.ODataBasic;
import com.velvera.smcredfish4j.data.attr.Status;
import com.velvera.smcredfish4j.data.chassis.Chassis;
import com.velvera.smcredfish4j.data.chassis.Fan;
import com.velvera.smcredfish4j.data.chassis.Temperature;
import com.velvera.smcredfish4j.data.chassis.Thermal;
import com.velvera.smcredfish4j.data.chassis.Voltage;
import com.velvera.smcredfish4j.data.list.chassis.ChassisList;
import com.velvera.smcredfish4j.data.list.chassis.FansList;
import com.velvera.smcredfish4j.data.list.chassis.TemperaturesList;
import com.velvera.smcredfish4j.data.list.chassis.VoltagesList;
import com.velvera.smcredfish4j.data.power.Power;
import com.velvera.smcredfish4j.entry.ChassisEntry;

import java.util.HashMap;
import java.util.Map;

public class SensorRetrieval extends SMCRedfishDeal {
    /**
     * Voltage unit.
     */
    private static final String VOLTAGE = " V";

    /**
     * Celsius unit.
     */
    private static final String CELSIUS = " C";

    /**
     * Revolution unit.
     */
    private static final String REVOLUTION = " RPM";
    
    /**
     * Map keys read by the caller: keySensor0 to keySensorN-1 for the sensors, keySensorSize for
     * their count and keySensorPriv for the privilege flag.
     */
    private static final String keySensor = "keySensor";
    private static final String keySensorSize = "keySensorSize";
    private static final String keySensorPriv = "keySensorPriv";

    public SensorRetrieval(RetrievalParams params) {
	super(params);
    }
    
    @Override
    protected Map<String, Object> getData(SessionAuthClient client, String dataId) throws Exception {
	Map<String, Object> propsMap = new HashMap<>();

	Boolean privSensor = params.hasPrivilege(VCenterPrivileges.PRIV_SENSOR);
	propsMap.put(keySensorPriv, PluginUtil.transferBoolean(privSensor));
	
	ChassisEntry chassisEntry = new ChassisEntry(client);
	// Each resource is linked or initialized before its members are read; the chassis, power,
	// thermal and sensor lists below follow the same pattern.
	chassisEntry.link();
	
	ChassisList chassisList = chassisEntry.getChassisesList();
	// With no chassis the size is stored as the int 0, while the normal path stores a String, so
	// readers must accept both types.
	if (chassisList.size() == 0) {
	    propsMap.put(keySensorSize, 0);
	    return propsMap;
	}
	 
	// Without the sensor privilege no chassis data is fetched and keySensorSize is never set,
	// leaving only keySensorPriv in the map.
	if (privSensor) {
	    // Only the first chassis is read; any further chassis are ignored.
	    Chassis chassis = chassisList.get(0);
	    chassis.link();
	    Power power = chassis.getPower();
	    power.link();
	    VoltagesList voltagesList = power.getVoltagesList();
	    voltagesList.initialize();
			
	    Thermal thermal = chassis.getThermal();
	    thermal.link();
	    TemperaturesList temperaturesList = thermal.getTemperaturesList();
	    temperaturesList.initialize();
			
	    FansList fansList = thermal.getFansList();
	    fansList.initialize();

	    // i is shared by all three loops: with 3 voltages, 5 temperatures and 2 fans, voltages
	    // take keySensor0 to 2, temperatures 3 to 7 and fans 8 to 9, and keySensorSize becomes
	    // "10".
	    int i = 0;
	    for (int v = 0; v < voltagesList.size(); v++) {
		Voltage voltage = voltagesList.get(v);
		ODataBasic basic = voltage.getODataBasic();
		Status status = voltage.getStatus();
		// The arguments run state, name, upper non-critical, critical and fatal, lower
		// non-critical, critical and fatal, reading, then minimum and maximum range; the
		// temperature and fan loops use the same order.
		propsMap.put(keySensor + i, PluginUtil.stringMaster(
			status.getState(), basic.getName(),
			getWithVoltage(voltage.getUpperThresholdNonCritical()),
			getWithVoltage(voltage.getUpperThresholdCritical()),
			getWithVoltage(voltage.getUpperThresholdFatal()),
			getWithVoltage(voltage.getLowerThresholdNonCritical()),
			getWithVoltage(voltage.getLowerThresholdCritical()),
			getWithVoltage(voltage.getLowerThresholdFatal()),
			getWithVoltage(voltage.getReadingVolts()),
			getWithVoltage(voltage.getMinReadingRange()),
			getWithVoltage(voltage.getMaxReadingRange())
		));
		i++;
	    }
			
	    for (int t = 0; t < temperaturesList.size(); t++) {
		Temperature temperature = temperaturesList.get(t);
		ODataBasic basic = temperature.getODataBasic();
		Status status = temperature.getStatus();
		propsMap.put(keySensor + i, PluginUtil.stringMaster(
			status.getState(), basic.getName(),
			getWithCelsius(temperature.getUpperThresholdNonCritical()),
			getWithCelsius(temperature.getUpperThresholdCritical()),
			getWithCelsius(temperature.getUpperThresholdFatal()),
			getWithCelsius(temperature.getLowerThresholdNonCritical()),
			getWithCelsius(temperature.getLowerThresholdCritical()),
			getWithCelsius(temperature.getLowerThresholdFatal()),
			getWithCelsius(temperature.getReadingCelsius()),
			getWithCelsius(temperature.getMinReadingRangeTemp()),
			getWithCelsius(temperature.getMaxReadingRangeTemp())
		));
		i++;
	    }
			
	    for (int f = 0; f < fansList.size(); f++) {
		Fan fan = fansList.get(f);
		ODataBasic basic = fan.getODataBasic();
		Status status = fan.getStatus();
		propsMap.put(keySensor + i, PluginUtil.stringMaster(
			status.getState(), basic.getName(),
			getWithRevolution(fan.getUpperThresholdNonCritical()),
			getWithRevolution(fan.getUpperThresholdCritical()),
			getWithRevolution(fan.getUpperThresholdFatal()),
			getWithRevolution(fan.getLowerThresholdNonCritical()),
			getWithRevolution(fan.getLowerThresholdCritical()),
			getWithRevolution(fan.getLowerThresholdFatal()),
			getWithRevolution(fan.getReading()),
			getWithRevolution(fan.getMinReadingRange()),
			getWithRevolution(fan.getMaxReadingRange())
		));
		i++;
	    }
	    propsMap.put(keySensorSize, String.valueOf(i));
	}

        return propsMap;
    }
    
    /**
     * Missing values become empty strings; otherwise the unit follows Java's default number text,
     * so 12.0 becomes "12.0 V".
     */
    private String getWithVoltage(Double val){
		return val == null ? "" : val + VOLTAGE;
	}
    
    /**
     * Fan values are Longs, so 5400 becomes "5400 RPM", and null becomes "".
     */
    private String getWithRevolution(Long val){
    	return  val == null ? "" : val + REVOLUTION;
    }
	
   	/**
   	 * Temperatures are Integers, so 45 becomes "45 C", and null becomes "".
   	 */
   	private String getWithCelsius(Integer val){
   		return val == null ? "" : val + CELSIUS;
   	}
        
}
