import com.g1.cdq.common.util.PropertyUtilities;
import com.g1.cdq.common.util.UUIDGenerator;
import java.util.Properties;

/**
 * Shows the library's four jobs. After {@code mvn -B package}, run from the project's root:
 * {@code java -cp target/classes:example example/Example.java}
 */
public class Example
{
  public static void main(String[] args)
  {
    Properties props = PropertyUtilities.loadPropertiesFromResource("example.properties");
    System.out.println("app.title: " + props.getProperty("app.title"));
    System.out.println("class map: " + PropertyUtilities.getClassMap("collection", props));
    System.out.println("id: " + UUIDGenerator.INSTANCE.generateUniqueId());
    System.out.println("id: " + UUIDGenerator.INSTANCE.generateUniqueId());
    System.out.println("toHex(171): " + UUIDGenerator.toHex(171));
  }
}
