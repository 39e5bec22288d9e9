import com.torrazo.minieval2.MiniEval2;
import com.torrazo.minieval2.MiniEvalException;
import com.torrazo.minieval2.functions.MiniEvalBuiltinLibrary;
import com.torrazo.minieval2.symboltable.MiniEvalStringSymbolTable;

import java.util.HashMap;
import java.util.Map;

/**
 * Evaluates the expression given first on the command line, with name=value variables after it:
 * java -cp target/classes examples/MiniEvalExample.java 'MAX(a, 3) * 2' a=5
 */
public class MiniEvalExample {
  public static void main(String[] args) {
    Map<String, String> variables = new HashMap<String, String>();
    for (int i = 1; i < args.length; i++) {
      String[] binding = args[i].split("=", 2);
      variables.put(binding[0], binding[1]);
    }

    MiniEval2 eval = new MiniEval2(new MiniEvalBuiltinLibrary());
    try {
      System.out.println(
          eval.evaluate(args[0], new MiniEvalStringSymbolTable(variables)).getStringValue());
    } catch (MiniEvalException e) {
      System.err.println(e.getMessage());
      System.exit(1);
    }
  }
}
