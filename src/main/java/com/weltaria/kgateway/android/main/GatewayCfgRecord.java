/*
 * Holds one gateway's address, identity, firmware details and reachability times, and converts it
 * to and from a JSONObject for storage. The change-reporting setters return true only when a value
 * really differs, so callers can skip saving or redrawing when nothing changed. A record without
 * an IP never serializes: toObject yields null for it, and fromObject rejects input that lacks
 * "ip". disConnectedTime lives only in memory, since neither JSON method reads or writes it.
 */
package com.weltaria.kgateway.android.main;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GatewayCfgRecord
{
    private String ip;
    private String name;
    private String bssid;

    private String model;
    private String hardwareVersion;
    private String softwareVersion;

    /**
     * Starts true, so a gateway counts as connected until a probe marks it otherwise.
     */
    private Boolean isConnectable = true;

    /**
     * Wall-clock milliseconds of the last successful contact: 0 from the no-argument constructor,
     * the creation time from the three-argument one.
     */
    private Long aliveTime;

    /**
     * Time the gateway was last found unreachable. It is 0 until set, and it is not written to
     * JSON, so a record read back by fromObject starts at 0.
     */
    private Long disConnectedTime;


    public GatewayCfgRecord()
    {
        // A null ip marks the record as having no address. setIp then accepts any first value, and
        // toObject returns null.
        ip = null;
        name = "";
        bssid = "";

        model = "";
        hardwareVersion = "";
        softwareVersion = "";

        aliveTime = 0L;
        disConnectedTime = 0L;
        isConnectable = true;
    }


    public GatewayCfgRecord(String name, String bssid, String ip)
    {
        this.ip = ip;
        // Lower-casing with Locale.ROOT gives the same result on every device locale, so "AB:CD"
        // becomes "ab:cd". bssid must not be null here.
        this.bssid = bssid.toLowerCase(Locale.ROOT);
        this.name = name;

        model = "";
        hardwareVersion = "";
        softwareVersion = "";
        aliveTime = System.currentTimeMillis();
        isConnectable = true;
        disConnectedTime = 0L;
    }


    public Boolean getConnectable()
    {
        return isConnectable;
    }

    public String getIp()
    {
        return ip;
    }

    public String getBssid()
    {
        return bssid;
    }

    public Long getAliveTime()
    {
        return aliveTime;
    }

    public String getName()
    {
        return name;
    }

    public boolean setModel(String model)
    {
        // compareTo throws on a null argument, so model must not be null. The setter reports true
        // only on a real change.
        if (this.model.compareTo(model) != 0)
        {
            this.model = model;
            return true;
        }
        return false;

    }

    public boolean setSoftwareVersion(String softwareVersion)
    {
        if (this.softwareVersion.compareTo(softwareVersion) != 0)
        {
            this.softwareVersion = softwareVersion;
            return true;
        }
        return false;
    }

    /**
     * Stores the value as given, without the lower-casing the constructor applies.
     */
    public void setBssid(String bssid)
    {
        this.bssid = bssid;
    }

    public boolean setHardwareVersion(String hardwareVersion)
    {
        if (this.hardwareVersion.compareTo(hardwareVersion) != 0)
        {
            this.hardwareVersion = hardwareVersion;
            return true;
        }
        return false;
    }


    public boolean setName(String newName)
    {
        if (name.compareTo(newName) != 0)
        {
            this.name = newName;
            return true;
        }
        return false;
    }


    public boolean setIp(String ip)
    {
        // The null check lets a default-constructed record take its first IP, because calling
        // compareTo on a null field would throw.
        if (this.ip == null || this.ip.compareTo(ip) != 0)
        {
            this.ip = ip;
            return true;
        }
        return false;
    }

    public String getHardwareVersion()
    {
        return hardwareVersion;
    }


    public String getModel()
    {
        return model;
    }

    public String getSoftwareVersion()
    {
        return softwareVersion;
    }

    public void setAliveTime(Long aliveTime)
    {
        this.aliveTime = aliveTime;
    }

    public boolean setConnectable(Boolean connectable)
    {

        // Returns true only when the state flips, for example from true to false after a failed
        // probe. The main list redraws a row only in that case.
        if (connectable != isConnectable)
        {
            this.isConnectable = connectable;
            return true;
        }
        return false;
    }

    public JSONObject toObject()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // Returning null rather than an empty object tells the caller that this record has no
            // address.
            if (ip == null)
                return null;
            jsonObject.put("ip", this.ip);
            jsonObject.put("name", this.name);
            jsonObject.put("bssid", this.bssid);
            jsonObject.put("conn", isConnectable);
            jsonObject.put("alive", this.aliveTime);

            jsonObject.put("model", model);
            jsonObject.put("hver", hardwareVersion);
            jsonObject.put("ver", softwareVersion);

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static GatewayCfgRecord fromObject(JSONObject jsonObject)
    {
        GatewayCfgRecord obj = new GatewayCfgRecord();
        try
        {
            // Input without "ip" is rejected. Every other key is optional and, when absent, keeps
            // the default set by the no-argument constructor.
            if (!jsonObject.has("ip"))
            {
                return null;
            }
            obj.ip = jsonObject.getString("ip");
            if (jsonObject.has("name"))
            {
                obj.name = jsonObject.getString("name");
            }
            if (jsonObject.has("bssid"))
            {
                obj.bssid = jsonObject.getString("bssid");
            }
            if (jsonObject.has("conn"))
            {
                obj.isConnectable = jsonObject.getBoolean("conn");
            }
            if (jsonObject.has("alive"))
            {
                obj.aliveTime = jsonObject.getLong("alive");
            }
            if (jsonObject.has("model"))
            {
                obj.model = jsonObject.getString("model");
            }
            if (jsonObject.has("hver"))
            {
                obj.hardwareVersion = jsonObject.getString("hver");
            }
            if (jsonObject.has("ver"))
            {
                obj.softwareVersion = jsonObject.getString("ver");
            }
        }
        catch (JSONException e)
        {
            // A value of the wrong type stops reading at that key. Fields read before it keep
            // their values, the rest keep their defaults, and the partly filled record is still
            // returned.
            e.printStackTrace();
        }
        return obj;
    }

    public void setDisConnectedTime(Long time)
    {
        this.disConnectedTime = time;
    }

    public Long getDisConnectedTime()
    {
        return this.disConnectedTime;
    }

}
