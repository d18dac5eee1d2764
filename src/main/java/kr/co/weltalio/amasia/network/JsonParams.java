package kr.co.weltalio.amasia.network;

import net.tls.F;
import net.tls.P;

public class JsonParams
{
    k.b.d_2 json = new k.b.d_2();

    public P toRequestBody()
    {
        return P.create(F.a("application/json"), json.toString());
    }

    /**
     * A value the JSON object rejects is logged and dropped, so the body lacks that key.
     */
    public void put(String key, Object value)
    {
        try
        {
            json.a(key, value);

        }
        catch (k.b.b_2 e)
        {
            e.printStackTrace();
        }
    }
}
