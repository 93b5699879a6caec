// Stand-in for the Apigee runtime.
import brirorix.gcp;
import com.apigee.flow.message.MessageContext;

public class Apigee {
    public static void main(String[] args) throws Exception {
        String payload = new String(System.in.readAllBytes());
        MessageContext messageContext = new MessageContext();
        messageContext.setVariable("jsonPayload", payload.isEmpty() ? null : payload);
        // Null execution context here, unlike Apigee.
        new gcp().execute(messageContext, null);
        System.out.println(messageContext);
    }
}
